/*
 * Builds the request for a plan's detail info and sends it through the view model's apiService,
 * which hands the response to ValvoVelInfoCallback. When the user is logged in, the member id and
 * email come from the first stored member row; otherwise fixed values are used.
 */
package app

import Activity.AddPoiActivity.AddPoiViewModel
import UtilService.UtilService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 旅行プランの詳細情報の取得処理 */
suspend fun valvoVelInfoCoroutine(viewModel: AddPoiViewModel, valvoVelId: Int) {
    withContext(Dispatchers.IO) {

        val id: String

        val email: String

        /** ユーザーがログインしているかどうか確認  */
        val userDataInputFlg = UtilService.getIsLoggedIn()
        if (!userDataInputFlg) {
            // ユーザーが未ログインの場合主たるサービスアカウントのユーザ情報を使用する
            id = "4"
            email = "support@service.example"
        } else {
            // ユーザーがログイン済みの場合ユーザのMemberIdとEmailアドレスを使用する
            id = viewModel.memberDataDao.getAll()[0].memberId.toString()
            email = viewModel.memberDataDao.getAll()[0].accountEmail.toString()
        }

        /** 旅行プランの情報取得  */
        val params = HashMap<String?, String?>()
        params["MemberId"] = id.toString()
        params["MemberEmail"] = email
        params["ValvoVelId"] = valvoVelId.toString()
        // Every parameter is sent as a string, so this flag goes out as "true".
        params["IncludeDetail"] = true.toString()
        val headers = HashMap<String?, String?>()
        // Runs on Dispatchers.IO because memberDataDao is queried above; the response is handled
        // in ValvoVelInfoCallback.
        viewModel.apiService.request(
            ValvoVelInfoCallback(viewModel,valvoVelId),
            "https://www.service.example/api/v2/",
            "Travel/GetValvoVelInfo",
            1,
            params
        )
    }
}
