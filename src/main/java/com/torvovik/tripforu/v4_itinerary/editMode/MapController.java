/*
 * Draws and manages markers and route lines on a GoogleMap for the itinerary edit screens. It
 * keeps two separate sets of state. One is a flat list of spot markers built from SpotDetail lists
 * by addSpotMarkers, addSpotMarkersForAction and redrawSpotMarkers. The other is a set of per-day
 * maps, keyed by day, holding marker options, markers and two parallel polyline lists built from
 * ScheduleManager data by addDayMarkers and addDayMarkersAndRoutes. The selection methods open one
 * marker's info window and can animate the camera to it, while removeDay, clearMarkers and
 * clearMap take drawn objects off the map.
 */
package com.torvovik.tripforu.v4_itinerary.editMode;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.torvovik.tripforu.R;
import com.torvovik.tripforu.manager.DataManager;
import com.torvovik.tripforu.manager.struct.ScheduleDetail;
import com.torvovik.tripforu.schedule.RouteStep;
import com.torvovik.tripforu.schedule.portraitEdit.PortraitEditMapFactory;
import com.torvovik.tripforu.schedule.portraitEdit.SpotDetail;
import com.torvovik.tripforu.v4_itinerary.editMode.talentSuggest.TalentSuggestActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地圖marker相關function 及顯示Class
 */
public class MapController {

    /**
     * Used for resources and toasts, and checked for TalentSuggestActivity to pick a marker icon
     * by that activity's currentTab.
     */
    private Context context;

    private GoogleMap map;
    /**
     * Flat spot markers, in the order they were added since the last clearMarkers; showMarkerInfo
     * looks markers up by their position in this list.
     */
    private List<Marker> markers = new ArrayList<Marker>();
    /**
     * The last list passed to addSpotMarkers or addSpotMarkersForAction; redrawSpotMarkers
     * rebuilds markers from it.
     */
    private List<SpotDetail> spots = new ArrayList<SpotDetail>();
    /**
     * Set by showSpotInfo and showMarkerAt; its info window is hidden before another selection is
     * shown.
     */
    private Marker selectedMarker;

    /**
     * Keyed by the day passed to the draw methods; for each day the option list and marker list
     * share the index order of ScheduleManager.getDayList(day), which showMarkerAt relies on.
     */
    private Map<Integer, List<MarkerOptions>> markerOptionsByDay = new HashMap<>();  //紀錄當日所有marker option
    private Map<Integer, List<Marker>> markersByDay = new HashMap<>();  //紀錄當日所有marker

    private Map<Integer, List<Polyline>> routePolylines = new HashMap<>();   //紀錄當日路線
    /**
     * Filled in pairs with routePolylines, one entry each per drawn leg, so both lists for a day
     * have the same length and removeDay can walk them with one index.
     */
    private Map<Integer, List<Polyline>> secondaryPolylines = new HashMap<>();

    /**
     * Every method draws on or reads from map, so it must be non-null.
     */
    public MapController(Context c, GoogleMap mMap) {
        context = c;
        map = mMap;
    }

    /**
     * 移動地圖至該點
     *
     * @param currentLatitude
     * @param currentLongitude
     * @param zoom
     */
    public void moveCameraTo(double currentLatitude, double currentLongitude, float zoom) {
        // Jumps without animation, unlike the selection methods, which use animateCamera.
        LatLng mTargetLatLng = new LatLng(currentLatitude, currentLongitude);
        CameraPosition cameraPosition = new CameraPosition.Builder().target(mTargetLatLng).zoom(zoom).build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public void addSpotMarkers(List<SpotDetail> spots, Intent intent) {
        // Default pin, kept unless the context is TalentSuggestActivity.
        BitmapDescriptor pinDes = BitmapDescriptorFactory.fromResource(R.drawable.marker_category_0);

        // 如果是talentSuggest的話，依sub tab改變marker的圖案
        if (context instanceof TalentSuggestActivity) {
            Log.d("", "");
            int current = ((TalentSuggestActivity) context).currentTab;

            //sub tab
            int[] markerCategories = new int[]{R.drawable.marker_category_0,
                    R.drawable.marker_category_1, R.drawable.marker_category_2, R.drawable.marker_category_3,
                    R.drawable.marker_category_4};

            // currentTab indexes a five-entry array, so only tabs 0 to 4 are valid; any other
            // value throws ArrayIndexOutOfBoundsException before any marker is drawn.
            pinDes = BitmapDescriptorFactory.fromResource(markerCategories[current]);
        }

        // Stores the caller's list itself rather than a copy, so later changes to that list show
        // up in redrawSpotMarkers.
        this.spots = spots;

        for (SpotDetail spot : spots) {
            int number = spot.getIndex();
            String name = spot.getName();
            double lat = spot.getLatitude();
            double lng = spot.getLongitude();
            LatLng mLatLng = new LatLng(lat, lng);

            MarkerOptions mo = new MarkerOptions();
            mo.position(mLatLng)
                    .title(name)
                    .snippet(context.getResources().getString(R.string.click_to_view_and_add_spot))
                    .icon(pinDes);

            Marker m = map.addMarker(mo);
            // The tag carries the SpotDetail so showMarkerInfo can read the name and coordinates
            // back from the marker.
            m.setTag(spot);
            // Appended without clearing first, so callers clear with clearMarkers or clearMap to
            // avoid duplicate markers.
            markers.add(m);
        }
    }


    public void addSpotMarkersForAction(List<SpotDetail> spots, Intent intent) {
        // The action is compared with equals inside the loop, so the intent must carry an action
        // whenever spots is non-empty.
        String action = intent.getAction();
        BitmapDescriptor pinDes = BitmapDescriptorFactory.fromResource(R.drawable.marker_category_0);

        // 如果是talentSuggest的話，依sub tab改變marker的圖案
        if (context instanceof TalentSuggestActivity) {
            Log.d("", "");
            int current = ((TalentSuggestActivity) context).currentTab;

            //sub tab
            int[] markerCategories = new int[]{R.drawable.marker_category_0,
                    R.drawable.marker_category_1, R.drawable.marker_category_2, R.drawable.marker_category_3,
                    R.drawable.marker_category_4};

            pinDes = BitmapDescriptorFactory.fromResource(markerCategories[current]);
        }

        this.spots = spots;

        for (SpotDetail spot : spots) {
            int number = spot.getIndex();
            String name = spot.getName();
            double lat = spot.getLatitude();
            double lng = spot.getLongitude();
            LatLng mLatLng = new LatLng(lat, lng);

            MarkerOptions mo = new MarkerOptions();
            // The actions "Non" and "FindSpot" get the view-detail snippet; every other action
            // gets the view-and-add snippet. The icon is the same in both cases.
            if (action.equals("Non") || action.equals("FindSpot")) {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_detail))
                        .icon(pinDes);
            } else {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_and_add_spot))
                        .icon(pinDes);
            }

            Marker m = map.addMarker(mo);
            m.setTag(spot);
            markers.add(m);
        }

        if (markers.size() == 1) {
            double focusLat = markers.get(0).getPosition().latitude;
            double focusLng = markers.get(0).getPosition().longitude;
        } else {
            //將所有markers置入LatLngBounds
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            for (Marker m : markers) {
                b.include(m.getPosition());
            }
        }


        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });
    }


    /**
     * Removes only the flat spot markers; selectedMarker, the per-day markers and the polylines
     * stay on the map.
     */
    public void clearMarkers() {
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
    }

    /**
     * 控制map上marker顯示與否
     *
     * @param isShow
     */
    public void setMarkersVisible(boolean isShow) {

        // Affects only the flat spot markers and selectedMarker; per-day markers and route lines
        // keep their visibility.
        if (markers != null) {
            for (Marker m : markers) {
                m.setVisible(isShow);
            }
        }

        if (selectedMarker != null) {
            selectedMarker.setVisible(isShow);
        }

    }

    /**
     * 從東道選取景點後，執行___________map動作
     *
     * @param isAnimateMove
     */
    public void showMarkerInfo(int index, Intent intent, boolean isAnimateMove) {
        // Only the info window is hidden; selectedMarker is not reassigned in this method.
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
        }

        try {
            // The index counts across all flat markers added since the last clear. An index out of
            // range is swallowed by the catch below, so nothing changes.
            Marker m = markers.get(index);
            // The cast holds because every marker in the flat list is tagged with a SpotDetail
            // when it is added.
            SpotDetail spot = (SpotDetail) m.getTag();
            Log.i("Robin-MAPC", "get maker by index " + Integer.toString(index) + " ==> " + spot.name);

            m.showInfoWindow();

            double focusLat = spot.latitude;
            double focusLng = spot.longitude;
            LatLng mTargetLatLng = new LatLng(focusLat, focusLng);
            // With isAnimateMove false, only the info window opens and the camera stays where it
            // is.
            if (isAnimateMove)
                map.animateCamera(CameraUpdateFactory.newLatLng(mTargetLatLng));
        } catch (IndexOutOfBoundsException e) {

        }
    }

    public void showSpotInfo(SpotDetail spot, Intent intent, boolean isAnimateMove) {
        // Each call adds a new marker rather than reusing one. The previous selection only has its
        // info window hidden, so it stays on the map until clearMap.
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
        }

        String action = intent.getAction();
        //add new marker
        BitmapDescriptor pinDes = BitmapDescriptorFactory.fromResource(R.drawable.marker_category_0);

        String name = spot.name;
        double lat = spot.latitude;
        double lng = spot.longitude;
        LatLng mLatLng = new LatLng(lat, lng);
        int index = spot.index;

        MarkerOptions mo = new MarkerOptions();

        // 如果是talentSuggest的話，依sub tab改變marker的圖案
        if (context instanceof TalentSuggestActivity) {
            Log.d("", "");
            int current = ((TalentSuggestActivity) context).currentTab;

            //sub tab
            int[] markerCategories = new int[]{R.drawable.marker_category_0,
                    R.drawable.marker_category_1, R.drawable.marker_category_2, R.drawable.marker_category_3,
                    R.drawable.marker_category_4};

            pinDes = BitmapDescriptorFactory.fromResource(markerCategories[current]);
        }
        mo.position(mLatLng)
                .title(name)
                .snippet(context.getResources().getString(R.string.click_to_view_detail))
                .icon(pinDes);


        // This marker is not added to markers, so clearMarkers and setMarkersVisible's list loop
        // miss it. Only clearMap removes it from the map.
        selectedMarker = map.addMarker(mo);
        selectedMarker.showInfoWindow();

        if (isAnimateMove) {
            map.animateCamera(CameraUpdateFactory.newLatLng(mLatLng));
        }

    }

    /**
     * 從行程列表選取景點後，執行___________map動作
     *
     * @param isAnimateMove
     */
    public void showMarkerAt(int day, int index, Intent intent, boolean isAnimateMove) {

        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
        }

        try {
            // A day never drawn makes get(day) return null and throws NullPointerException; that
            // and an index past the day's list both reach the loading toast.
            MarkerOptions mo = markerOptionsByDay.get(day).get(index);
            // Assigned only after the options lookup succeeds, so a failed lookup leaves the
            // previous selection in place.
            selectedMarker = markersByDay.get(day).get(index);
            selectedMarker.showInfoWindow();

            if (isAnimateMove) {
                // The camera target comes from the stored options, which hold the same position as
                // the marker.
                map.animateCamera(CameraUpdateFactory.newLatLng(mo.getPosition()));
            }
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            Toast.makeText(context, "資料讀取中... 請稍後...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 行程模式畫建議路線
     *
     * @param isRoute
     * @param day
     * @param isAnimateMove
     * @param isShow
     * @param isDefaultPolyLine
     * @param callback
     */
    public void drawRoute(boolean isRoute, int day, boolean isAnimateMove, boolean isShow, boolean isDefaultPolyLine, OnRouteCalledListener callback) {
        // Both paths receive false for isAnimateMove, so drawing from here never moves the camera.
        if (isRoute) {
            addDayMarkersAndRoutes(day, false, isShow, isDefaultPolyLine, callback);
        } else {
            addDayMarkers(day, false, isShow, isDefaultPolyLine, callback);
        }

    }

    public void addDayMarkers(int day, boolean isAnimateMove, boolean isShow, boolean isDefaultPolyLine, OnRouteCalledListener callback) {

        // 由ScheduleManager取資料
        List<ScheduleDetail> list = com.torvovik.tripforu.manager.ScheduleManager.getDayList(day);

        List<MarkerOptions> markerOptions = new ArrayList<>();
        List<SpotDetail> spots = new ArrayList<>();

        // A null day list returns before anything is drawn or stored, so any earlier entries for
        // that day stay in the maps.
        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            ScheduleDetail sd = list.get(i);

            SpotDetail spot = sd.spot;
            spots.add(spot);

            // The title is the entry's category. The icon is built from day + 1 and the entry's
            // endTime by createNumberedMarkerIcon.
            String name = sd.category;
            int number = sd.endTime;

            double lat = Double.valueOf(sd.latitude);
            double lng = Double.valueOf(sd.longitude);
            LatLng mLatLng = new LatLng(lat, lng);

            MarkerOptions mo = new MarkerOptions();
            // isShow chooses only the snippet, view-and-add versus view-detail; the position,
            // title and icon are the same.
            if (isShow) {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_and_add_spot))
                        .icon(BitmapDescriptorFactory.fromBitmap(PortraitEditMapFactory.createNumberedMarkerIcon(context, day + 1, number)));
            } else {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_detail))
                        .icon(BitmapDescriptorFactory.fromBitmap(PortraitEditMapFactory.createNumberedMarkerIcon(context, day + 1, number)));
            }

            markerOptions.add(mo);
        }

        // Replaces any earlier options for this day. Markers from an earlier draw of the same day
        // stay on the map, so call removeDay before redrawing a day.
        markerOptionsByDay.put(day, markerOptions);

        List<MarkerOptions> list_markerOption = markerOptionsByDay.get(day);
        List<Marker> list_marker = new ArrayList<>();

        for (int i = 0; i < list_markerOption.size(); i++) {
            MarkerOptions mo = list_markerOption.get(i);
            Marker m = map.addMarker(mo);
            try {
                // Day markers are tagged with the ScheduleDetail, not a SpotDetail as in the flat
                // list, so code reading a tag must check which kind of marker it has.
                m.setTag(list.get(i));
            } catch (NullPointerException e) {
                Toast.makeText(context, "資料讀取中... 請稍後...", Toast.LENGTH_SHORT).show();
            }

            list_marker.add(m);
        }

        markersByDay.put(day, list_marker);

        if (isAnimateMove) {
            // The size check keeps get(0) from throwing when the day has no entries.
            if (list_marker.size() >= 1) {
                double focusLat = list_marker.get(0).getPosition().latitude;
                double focusLng = list_marker.get(0).getPosition().longitude;

                CameraUpdate cu = CameraUpdateFactory.newLatLng(new LatLng(focusLat, focusLng));
                map.animateCamera(cu);
            }
        }
    }

    public void addDayMarkersAndRoutes(int day, boolean isAnimateMove, boolean isShow, boolean isDefaultPolyLine, OnRouteCalledListener callback) {

        // 由ScheduleManager取資料
        List<ScheduleDetail> list = com.torvovik.tripforu.manager.ScheduleManager.getDayList(day);

        // Builds and stores the day's markers exactly as addDayMarkers does, then adds a route
        // line pair for each leg between consecutive stops.
        List<MarkerOptions> markerOptions = new ArrayList<>();
        List<SpotDetail> spots = new ArrayList<>();

        if (list == null)
            return;

        for (int i = 0; i < list.size(); i++) {
            ScheduleDetail sd = list.get(i);

            SpotDetail spot = sd.spot;
            spots.add(spot);

            String name = sd.category;
            int number = sd.endTime;

            double lat = Double.valueOf(sd.latitude);
            double lng = Double.valueOf(sd.longitude);
            LatLng mLatLng = new LatLng(lat, lng);

            MarkerOptions mo = new MarkerOptions();
            if (isShow) {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_and_add_spot))
                        .icon(BitmapDescriptorFactory.fromBitmap(PortraitEditMapFactory.createNumberedMarkerIcon(context, day + 1, number)));
            } else {
                mo.position(mLatLng)
                        .title(name)
                        .snippet(context.getResources().getString(R.string.click_to_view_detail))
                        .icon(BitmapDescriptorFactory.fromBitmap(PortraitEditMapFactory.createNumberedMarkerIcon(context, day + 1, number)));
            }

            markerOptions.add(mo);
        }

        markerOptionsByDay.put(day, markerOptions);

        List<MarkerOptions> list_markerOption = markerOptionsByDay.get(day);
        List<Marker> list_marker = new ArrayList<>();

        for (int i = 0; i < list_markerOption.size(); i++) {
            MarkerOptions mo = list_markerOption.get(i);
            Marker m = map.addMarker(mo);
            try {
                m.setTag(list.get(i));
            } catch (NullPointerException e) {
                Toast.makeText(context, "資料讀取中... 請稍後...", Toast.LENGTH_SHORT).show();
            }

            list_marker.add(m);
        }

        markersByDay.put(day, list_marker);

        if (isAnimateMove) {
            // There is no size guard here. drawRoute always passes false, but a direct call with
            // isAnimateMove on an empty day throws IndexOutOfBoundsException at get(0).
            double focusLat = list_marker.get(0).getPosition().latitude;
            double focusLng = list_marker.get(0).getPosition().longitude;

            CameraUpdate cu = CameraUpdateFactory.newLatLng(new LatLng(focusLat, focusLng));
            map.animateCamera(cu);
        }

        List<Polyline> list_polyline = new ArrayList<>();
        List<Polyline> list_secondaryPolyLine = new ArrayList<>();

        // With zero or one stop there are no legs and the loop below runs zero times, so success
        // is reported once here.
        if (list_markerOption.size() == 0 || list_markerOption.size() == 1) {
            if (callback != null) callback.onRouteSuccess();
        }
        // Leg i runs from stop i to stop i + 1, so 4 stops give legs 0, 1 and 2. The transport
        // type is read from the cost field of the leg's starting entry.
        for (int i = 0; i < list_marker.size() - 1; i++) {
            ScheduleDetail sd = list.get(i);
            int transportType = sd.cost;
            String transportResult;

            // Types 1 to 3 fetch the stored directions JSON through DataManager.getDetailKey.
            // Types 4 and 5 report success and draw nothing. Any other type leaves an empty
            // string, which fails to parse below and reports failure.
            if (transportType == 1 || transportType == 2 || transportType == 3) {
                transportResult = DataManager.getDetailKey(transportType, sd);
            } else if (transportType == 4 || transportType == 5) {
                transportResult = "";
                if (callback != null) callback.onRouteSuccess();
                continue;
            } else {
                transportResult = "";
            }

            // When isDefaultPolyLine is false, no lines are drawn and no callback fires for this
            // leg.
            if (!isDefaultPolyLine) continue;
            try {
                // Two polylines get identical points: po is styled from day + 1 by
                // createRoutePolyline, and po_secondary comes from createDefaultPolyline.
                PolylineOptions po = PortraitEditMapFactory.createRoutePolyline(context, day + 1);
                PolylineOptions po_secondary = PortraitEditMapFactory.createDefaultPolyline(context);
                // For types other than 3, the encoded overview_polyline of the first route is
                // decoded by PolyUtil into points.
                if (transportType != 3) {
                    JSONObject result = new JSONObject(transportResult);
                    JSONArray routes = result.getJSONArray("routes");
                    JSONObject overviewPolyline = routes.getJSONObject(0).getJSONObject("overview_polyline");
                    String polyLine = overviewPolyline.getString("points");
                    List<LatLng> mLatLngList = PolyUtil.decode(polyLine);
                    for (int j = 0; j < mLatLngList.size(); j++) {
                        po.add(mLatLngList.get(j));
                        po_secondary.add(mLatLngList.get(j));
                    }

                    list_polyline.add(map.addPolyline(po));
                    list_secondaryPolyLine.add(map.addPolyline(po_secondary));
                }

                // Type 3 builds the line from each step's start location plus the last step's end
                // location.
                if (transportType == 3) {
                    List<RouteStep> steps = parseRouteSteps(transportResult);
                    for (int k = 0; k < steps.size(); k++) {
                        po.add(steps.get(k).startLocation);
                        po_secondary.add(steps.get(k).startLocation);
                    }
                    // An empty step list, for example a status other than OK, throws
                    // IndexOutOfBoundsException here, which the catch reports as a failed route.
                    po.add(steps.get(steps.size() - 1).endLocation);
                    po_secondary.add(steps.get(steps.size() - 1).endLocation);
                    // On the final leg (for example i = 1 with 3 stops), the next stop's marker
                    // position is appended so the line reaches the last stop.
                    if (i == list_marker.size() - 2) {
                        list_marker.get(i).getPosition();
                        po.add(list_marker.get(i + 1).getPosition());
                        po_secondary.add(list_marker.get(i + 1).getPosition());
                    }

                    list_polyline.add(map.addPolyline(po));
                    list_secondaryPolyLine.add(map.addPolyline(po_secondary));
                }
                // Fires once per drawn leg, so a day with 3 drawn legs can report success 3 times.
                if (callback != null) callback.onRouteSuccess();
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e) {
                Log.d("Robin-MAP", "parse JSON e: " + e.toString());
                e.printStackTrace();

                if (callback != null) callback.onRouteFailed();
            }

        }

        // Replaces the day's earlier lists. Polylines from an earlier draw stay on the map unless
        // removeDay ran first.
        routePolylines.put(day, list_polyline);
        secondaryPolylines.put(day, list_secondaryPolyLine);

    }

    /**
     * Reads directions JSON in which status must be "ok" (case-insensitive), then takes the first
     * route's first leg and turns each step into a RouteStep with text fields and start and end
     * LatLngs. A non-ok status gives an empty list. A JSONException partway through returns the
     * steps read before it.
     */
    private List<RouteStep> parseRouteSteps(String routeJson) {
        List<RouteStep> steps = new ArrayList<>();

        List<LatLng> debugPoints = new ArrayList<>();

        try {
            JSONObject directions = new JSONObject(routeJson);
            if (directions.getString("status").equalsIgnoreCase("ok")) {
                JSONObject route = directions.getJSONArray("routes").getJSONObject(0);
                JSONArray stepJsons = route.getJSONArray("legs").getJSONObject(0).getJSONArray("steps");

                for (int i = 0; i < stepJsons.length(); i++) {
                    RouteStep step = new RouteStep();
                    JSONObject stepJson = stepJsons.getJSONObject(i);
                    step.put("travel_mode", stepJson.getString("travel_mode"));
                    // Html.fromHtml turns the instruction markup into styled text, and
                    // concatenating with "" keeps only its plain characters.
                    step.put("html_instructions", Html.fromHtml(stepJson.getString("html_instructions")) + "");
                    step.put("distance", stepJson.getJSONObject("distance").getString("text"));
                    step.put("duration", stepJson.getJSONObject("duration").getString("text"));

                    step.setStartLocation(new LatLng(stepJson.getJSONObject("start_location").getDouble("lat"),
                            stepJson.getJSONObject("start_location").getDouble("lng")));
                    step.setEndLocation(new LatLng(stepJson.getJSONObject("end_location").getDouble("lat"),
                            stepJson.getJSONObject("end_location").getDouble("lng")));

                    steps.add(step);

                }
            }


        } catch (JSONException e) {
            Log.d("Robin", "parse traffic route Json " + e.toString());
        }

        return steps;
    }


    /**
     * 移除天的marker 及routes
     *
     * @param day
     */
    public void removeDay(int day) {
        // Removes the day's markers and both polyline sets from the map. The map entries stay
        // until the next draw of that day replaces them, so showMarkerAt can still find these
        // removed markers.
        List<Marker> markers = markersByDay.get(day);
        if (markers != null) {
            for (int i = 0; i < markers.size(); i++) {
                markers.get(i).remove();
            }
        }

        List<Polyline> routes = routePolylines.get(day);
        List<Polyline> secondaryRoutes = secondaryPolylines.get(day);
        if (routes != null) {
            for (int i = 0; i < routes.size(); i++) {
                routes.get(i).remove();
                // Uses the same index on secondaryRoutes, which relies on the paired adds in
                // addDayMarkersAndRoutes keeping both lists the same length.
                secondaryRoutes.get(i).remove();
            }
        }
    }

    /**
     * 重新劃marker
     */
    public void redrawSpotMarkers() {

        // Always uses the default pin and the view-and-add snippet, whatever the tab or intent
        // action was when the spots were first drawn.
        BitmapDescriptor pinDes = BitmapDescriptorFactory.fromResource(R.drawable.marker_category_0);

        for (SpotDetail spot : spots) {
            int number = spot.getIndex();
            String name = spot.getName();
            double lat = spot.getLatitude();
            double lng = spot.getLongitude();
            LatLng mLatLng = new LatLng(lat, lng);

            MarkerOptions mo = new MarkerOptions();
            mo.position(mLatLng)
                    .title(name)
                    .snippet(context.getResources().getString(R.string.click_to_view_and_add_spot))
                    .icon(pinDes);

            Marker m = map.addMarker(mo);
            m.setTag(spot);
            markers.add(m);
        }
    }

    public void clearMap() {
        // map.clear removes everything drawn, including selectedMarker, day markers and polylines.
        // clearMarkers then empties the flat list. The per-day maps keep their entries.
        map.clear();
        clearMarkers();
    }

    public void refresh(boolean showList) {
        // Clearing first keeps redrawSpotMarkers from adding duplicates. Visibility is applied
        // last because newly added markers start visible.
        clearMap();
        redrawSpotMarkers();
        setMarkersVisible(showList);
    }

    /**
     * onRouteSuccess can fire several times per draw: once per drawn or skipped leg, or once when
     * the day has no legs.
     */
    public interface OnRouteCalledListener {
        void onRouteSuccess();

        void onRouteFailed();
    }

}
