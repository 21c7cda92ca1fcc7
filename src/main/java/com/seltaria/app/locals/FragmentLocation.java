package com.seltaria.app.locals;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Location.GetLocationRequest;
import com.seltaria.app.locals.Models.Location.GetLocationResponse;
import com.seltaria.app.locals.Models.Location.Location;
import com.seltaria.app.locals.Services.ResponseError;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Tab that shows deal locations on a map. The map fragment lives in the activity's own
 * FragmentManager, not in this fragment's child manager, so it is looked up there and removed
 * there.
 */
public class FragmentLocation extends Fragment implements OnMapReadyCallback {

    /*
        ================ Members of class ============
     */
    LinearLayout distanceLayout, mapLayout;
    private Context mContext;
    private DiscreteSeekBar seekBarLocation ;
    private Bus mBus;
    TextViewRobotoRegular distanceText;
    MapFragment mapFragment ;
    GetLocationResponse locationResponse;
    /*
       Metres in a mile: the seekbar and its label count miles, the circle's radius is in metres
     */
    static final double METRES_PER_MILE = 1609.344;
    /*
       Default map radius (1 mile) if user has not set it from seekbar
     */
    int mapRadius=(int) METRES_PER_MILE ;

    /*
       Use for making activity sync service with Event Bus i.e Otto
     */
    public Bus getBus(){
        // Registers with Otto on the first call after creation or a pause. onPause unregisters and
        // clears mBus, and onResume registers again.
        if(mBus == null)
        {
            mBus = BusProvider.getInstance();
            mBus.register(this);
        }
        return mBus;
    }

    public FragmentLocation() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location, container, false);
        init(view);

        if (Utils.isNetworkAvailable(mContext)) {
            // The request is posted only when online. Otherwise no response arrives and both
            // layouts stay as inflated.
            getBus().post(new GetLocationRequest());
        }
        return view;
    }

    private void init(View view){
        // Assumes mContext is an Activity. It is set in onAttach, which runs before onCreateView.
        // The id must resolve in the activity's manager, or later getMapAsync calls have no
        // target.
        mapFragment = (MapFragment) ((Activity) mContext).getFragmentManager().findFragmentById(R.id.map_location);
        seekBarLocation = (DiscreteSeekBar) view.findViewById(R.id.seekBarLocation);
        distanceText = (TextViewRobotoRegular) view.findViewById(R.id.distance_loccurrent);
        distanceLayout = (LinearLayout) view.findViewById(R.id.ll_distance_loc);
        mapLayout = (LinearLayout) view.findViewById(R.id.map_linear_lay);

        //Setting default text
        distanceText.setText("1 miles");

        seekBarLocation.setNumericTransformer(new DiscreteSeekBar.NumericTransformer(){
            @Override
            public int transform(int value){
                // Seekbar value in miles becomes the circle radius in metres, e.g. 3 gives 4828.
                // Returning the value unchanged keeps the bubble number equal to the label.
                changeMapRadius((int) (value * METRES_PER_MILE));
                distanceText.setText(value + " miles");
                return value;
            }});
    }

    private void changeMapRadius(int radius) {
        mapRadius = radius ;
        // Each call makes the map invoke onMapReady again, which redraws markers and the circle
        // with the new radius.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context ;
    }

    @Subscribe
    public void onGetResponseError(ResponseError e){
        if(!((Activity)mContext).isFinishing()){
            Utils.showErrorResponse(mContext,e.getErrorMessage());
        }
    }

    /*
    * Event fired when response from API:
    * If locations are returned show the map, otherwise show a message and switch back to the first tab
    * */
    @Subscribe
    public void onGetOfferAPIResponse(GetLocationResponse e){
        // An empty location list takes the else branch. getLocationResponse() must not be null
        // here.
        if(e!= null && e.getLocationResponse().getLocations().size()>0) {
            distanceLayout.setVisibility(View.GONE);
            mapLayout.setVisibility(View.VISIBLE);
            this.locationResponse = e;
            mapFragment.getMapAsync(this);
        }else{
            try {
                // The dialog is shown only while the activity is not finishing. Its OK button
                // returns to tab 0, so mContext must be an ActivityDashboard.
                if(! ((Activity) mContext).isFinishing()) {
                    Utils.showMessageOKForCloseActivity(mContext.getResources().getString(R.string.error_location_deal_not_avaliable), mContext, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            ((ActivityDashboard)mContext).switchFragments(0);
                        }
                    }).show();
                }

            }catch (Exception exe){
                // Ignored: a failure to show the dialog still leaves both layouts hidden below.
            }



            // Both layouts end hidden whether or not the dialog was shown.
            distanceLayout.setVisibility(View.GONE);
            mapLayout.setVisibility(View.GONE);
        }
    }

    /*
   * Manipulates the map once available.
   * This callback is triggered when the map is ready to be used.
   * Places a marker for every location; the first one also gets the radius circle.
 */
        @Override
        public void onMapReady(GoogleMap googleMap) {

            Utils.Logger(mContext, "onMapReady", "onMapReady");
            // Requires status 1 and at least one location. Before the first response
            // locationResponse is null, so seekbar moves draw nothing.
            if (locationResponse != null && locationResponse.getLocationResponse().getStatus() == 1 && locationResponse.getLocationResponse().getLocations().size() > 0) {
                Utils.Logger(mContext, "onMapReady1111111111", "onMapReady1111111111111111");

                //Iterate from last to first so the first location is handled last
                for(int i=locationResponse.getLocationResponse().getLocations().size()-1 ;i>=0 ;i--){
                    Utils.Logger(mContext, "onMapReady222222222222", "onMapReady22222222222");

                    // Only index 0 gets the circle. Because the loop runs backwards, its
                    // moveCamera is the last one, so the camera ends on the first location.
                    if(i==0){
                        setLocationOnMap(googleMap,locationResponse.getLocationResponse().getLocations().get(i),true);
                    }else {
                        setLocationOnMap(googleMap, locationResponse.getLocationResponse().getLocations().get(i),false);
                    }
                }
            }
        }

    Circle radiusCircle = null ;
    public void setLocationOnMap(GoogleMap map, Location location,boolean focusOnMapLocation){

        Utils.Logger(mContext, "GoogleMap mRadius",mapRadius+"");

        {

            // Coordinates arrive as strings. A null value throws NullPointerException and
            // non-numeric text throws NumberFormatException.
            LatLng locationLatLng = new LatLng(Double.valueOf(location.getLatitude()),Double.valueOf(location.getLongitude()));

            // Without fine or coarse location permission it returns before any marker or circle is
            // drawn. setMyLocationEnabled needs one of them.
            if (ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            map.setMyLocationEnabled(true);

            // Above 4000 m (seekbar 3 and up) it zooms out to 10. At 4000 m or below it uses 13,
            // e.g. 2 gives 3218, so zoom 13.
            if(mapRadius >4000) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 10));
            }else {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(locationLatLng, 13));
            }
            Marker marker =  map.addMarker(new MarkerOptions().title(location.getBusinessName())
                    .snippet(location.getName())
                    .position(locationLatLng));
            marker.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));

            // Returning false keeps the map's default click handling: the info window opens and
            // the camera centres on the marker.
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    return false;
                }
            });


            if(focusOnMapLocation) {

                // Keeps at most one circle by removing the previous one. Markers from earlier
                // onMapReady calls stay on the map.
                if(radiusCircle!=null)
                    radiusCircle.remove();

                // The circle is centred on the position saved under "loc_lat"/"loc_long", not on
                // the location itself. Missing values throw here.
                Double lat = Double.valueOf(Utils.getFromPreferences(mContext, "loc_lat"));
                Double lng = Double.valueOf(Utils.getFromPreferences(mContext, "loc_long"));

                LatLng latLng = new LatLng(lat,lng);

                radiusCircle = map.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(mapRadius)
                        .strokeColor(Utils.getColor(mContext, R.color.colorPrimary))
                        .fillColor(Color.TRANSPARENT));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getBus();
    }

    /*
       Unregister from Otto bus
    */
    @Override
    public void onPause() {
        super.onPause();
        try {
            // Otto throws if this object was never registered, for example when offline at
            // creation, so the exception is caught.
            BusProvider.getInstance().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        mBus = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map fragment belongs to the activity's manager, which outlives this view, so it is
        // removed here. The next inflate then creates a fresh one.
        android.app.Fragment fragment = (getActivity().getFragmentManager()
                .findFragmentById(R.id.map_location));
        if (fragment != null) {
            FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
            ft.remove(fragment);
            // The view also goes after the activity has saved its state (rotation, teardown).
            ft.commitAllowingStateLoss();
        }


    }
}
