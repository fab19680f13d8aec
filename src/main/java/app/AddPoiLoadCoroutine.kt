/*
 * Reads the AddPoi screen's starting data from valvoVelInfosDao on the calling thread and
 * publishes it with postValue, which works off the main thread. A displayType of zero or less
 * loads one travel record; any other value loads the findTop(5) results.
 */
package app

import Activity.AddPoiActivity.AddPoiActivity

fun AddPoiLoadCoroutine(activity: AddPoiActivity) {
    if(activity.displayType <= 0) {
        // Single schedule by id
        val valvoVelInfosData =  activity.viewModel.valvoVelInfosDao.let {
            it.findById(activity.travelId) }
        // Set up selected indexes.
        val totalDay = valvoVelInfosData.totalDay?:0
        // A totalDay of 3 adds 1, 2 and 3; a null totalDay adds nothing.
        for(day in 0 until totalDay) {
            activity.viewModel.selectedIndexes.add(day+1)
        }
        activity.viewModel.poiLiveData.postValue(valvoVelInfosData)
    } else {
        // Every schedule except the sample itinerary 5
        val resultList = activity.viewModel.valvoVelInfosDao.findTop(5)
        activity.viewModel.schedules.addAll(resultList)
        if(resultList.size > 0) {
            // An empty result posts null so that observers still get an update.
            activity.viewModel.scheduleLiveData.postValue(activity.viewModel.schedules[0])
        } else {
            activity.viewModel.scheduleLiveData.postValue(null)
        }
    }
}
