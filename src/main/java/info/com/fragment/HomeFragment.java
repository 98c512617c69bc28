/*
 * Shows the home screen as a grid of thirteen tiles and opens a screen for the tile that is
 * tapped. onCreateView inflates the layout and calls initialization, which decodes the tile icons,
 * fills gridArray in a fixed order, and sets the adapter and click listener. The click handler
 * picks its target by the tile's position, so the order of the add calls and the position checks
 * must stay in step. Some tiles first check the network, a stored user id or a stored role before
 * starting their activity.
 */
package info.com.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import info.com.adapter.CustomGridViewAdapter;
import info.com.alvale_abhigharh.Abhigrah_Grid;
import info.com.alvale_abhigharh.About;
import info.com.alvale_abhigharh.Books_Activity;
import info.com.alvale_abhigharh.CertificationPracticeTestActivity;
import info.com.alvale_abhigharh.CurrentLocation;
import info.com.alvale_abhigharh.News2;
import info.com.alvale_abhigharh.Prashan_aur_Uttar;
import info.com.alvale_abhigharh.R;
import info.com.alvale_abhigharh.Searchable_Contact;
import info.com.alvale_abhigharh.Stavan;
import info.com.alvale_abhigharh.Tapasvi_Abhinandan_Grid;
import info.com.alvale_abhigharh.UpdateLocationActivity;
import info.com.alvale_abhigharh.VideoGalleryListActivity;
import info.com.alvale_abhigharh.YuvaKeLiyeSandesh;
import info.com.comman.CommanFunction;
import info.com.comman.SharedPreferencesUtil;
import info.com.dto.Grid_Item;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    GridView gridView;
    CustomGridViewAdapter customGridAdapter;


    /**
     * Tile data for the adapter. A tile's index in this list is the position passed to
     * onItemClick.
     */
    ArrayList<Grid_Item> gridArray = new ArrayList<Grid_Item>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // gridView must be set before initialization, which attaches the adapter and listener to
        // it.
        gridView= view.findViewById(R.id.gridView);

        initialization();

        return view;

    }

    public void initialization() {

        // Icons are decoded on each call, so every recreated view decodes the tile bitmaps again.
        Bitmap puatake_icon = BitmapFactory.decodeResource(getResources(), R.drawable.puatake_new);
        Bitmap about_icon = BitmapFactory.decodeResource(getResources(), R.drawable.hamare_bare_me);
        Bitmap satwan_icon = BitmapFactory.decodeResource(getResources(), R.drawable.satwan_new);
        Bitmap instruction_icon = BitmapFactory.decodeResource(getResources(), R.drawable.nirdeshika_new);
        Bitmap news_icon = BitmapFactory.decodeResource(getResources(), R.drawable.taza_khabar_new);
        Bitmap abhigrah_icon = BitmapFactory.decodeResource(getResources(), R.drawable.abhigrah_new);
        Bitmap currentlocation_icon = BitmapFactory.decodeResource(getResources(), R.drawable.vartman_sthan_new);
        Bitmap queans_icon = BitmapFactory.decodeResource(getResources(), R.drawable.prashan_or_jigyasa_new);
        Bitmap message_icon = BitmapFactory.decodeResource(getResources(), R.drawable.sandesh_);
        Bitmap gyan = BitmapFactory.decodeResource(getResources(), R.drawable.quiz_new);
        Bitmap video_icon = BitmapFactory.decodeResource(getResources(), R.drawable.you_play);
        // A view made again for the same fragment starts from an empty list, not from the tiles
        // of the view before it.
        gridArray.clear();
        // Positions follow add order: 0 pustake, 1 about, 2 stavan, 3 instraction, 4 news, 5
        // abhigrah, 6 currentlocation, 7 queans, 8 message, 9 location update, 10 the second tile
        // with message_icon, 11 gyan, 12 video.
        gridArray.add(new Grid_Item(puatake_icon, getResources().getString(R.string.pustake)));
        gridArray.add(new Grid_Item(about_icon, getResources().getString(R.string.about)));
        gridArray.add(new Grid_Item(satwan_icon, getResources().getString(R.string.stavan)));
        gridArray.add(new Grid_Item(instruction_icon, getResources().getString(R.string.instraction)));
        gridArray.add(new Grid_Item(news_icon, getResources().getString(R.string.news)));
        gridArray.add(new Grid_Item(abhigrah_icon, getResources().getString(R.string.abhigrah)));
        gridArray.add(new Grid_Item(currentlocation_icon, getResources().getString(R.string.currentlocation)));
        gridArray.add(new Grid_Item(queans_icon,  getResources().getString(R.string.queans)));
        gridArray.add(new Grid_Item(message_icon,  getResources().getString(R.string.message)));
        Bitmap location_update_icon = BitmapFactory.decodeResource(getResources(), R.drawable.vartman_sthan_ko_update);
        // The labels of this tile and the next are string literals rather than string resources,
        // so they do not change with the app's locale.
        gridArray.add(new Grid_Item(location_update_icon, "वर्तमान स्थान को अपडेट करे"));
        // Reuses message_icon, so tiles 8 and 10 show the same icon with different labels.
        gridArray.add(new Grid_Item(message_icon, "भक्तो के विचार"));
        gridArray.add(new Grid_Item(gyan, getResources().getString(R.string.gyan)));
        gridArray.add(new Grid_Item(video_icon, getResources().getString(R.string.video)));




        // getActivity() is non-null here because initialization runs from onCreateView, while the
        // fragment is attached.
        customGridAdapter = new CustomGridViewAdapter(getActivity(), R.layout.gridviewsecond, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                // Example: tapping the third tile gives position 2. That opens Stavan only when
                // CommanFunction.haveInternet reports a connection; otherwise a long toast is
                // shown and nothing starts.
                if (position == 0) {
                    Intent in = new Intent(getActivity(), Books_Activity.class);
                    startActivity(in);
                } else if (position == 1) {
                    Intent in = new Intent(getActivity(), About.class);
                    startActivity(in);
                } else if (position == 2) {

                    if (CommanFunction.haveInternet(getActivity())) {
                        Intent in = new Intent(getActivity(), Stavan.class);
                        startActivity(in);
                    } else
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection."
                                , Toast.LENGTH_LONG).show();

                } else if (position == 3) {
                    String userid = SharedPreferencesUtil.getSharedPrefer(getActivity(), SharedPreferencesUtil.USER_ID);
                    // A stored user id of "0" is treated as not logged in and gets an alert
                    // instead of the contact search; any other id opens Searchable_Contact. The
                    // value is used directly, so this relies on getSharedPrefer returning a
                    // non-null string.
                    if (userid.equalsIgnoreCase("0"))
                        CommanFunction.AlertBox("कृपया लॉगिन करे!", getActivity());
                    else {
                        Intent in = new Intent(getActivity(), Searchable_Contact.class);
                        startActivity(in);
                    }
                } else if (position == 4) {
                    Intent in = new Intent(getActivity(), News2.class);
                    startActivity(in);
                } else if (position == 5) {

                    if (CommanFunction.haveInternet(getActivity())) {
                        Intent in = new Intent(getActivity(), Abhigrah_Grid.class);
                        startActivity(in);
                    } else
                        Toast.makeText(getActivity(), "Please Check Your Internet Connection."
                                , Toast.LENGTH_LONG).show();
                } else if (position == 6) {
                    Intent in = new Intent(getActivity(), CurrentLocation.class);
                    startActivity(in);
                } else if (position == 7) {
                    Intent in = new Intent(getActivity(), Prashan_aur_Uttar.class);
                    startActivity(in);
                } else if (position == 8) {
                    Intent in = new Intent(getActivity(), YuvaKeLiyeSandesh.class);
                    startActivity(in);
                } else if (position == 9) {
                    // Location update needs two checks in order: a logged-in user id, then a role
                    // other than "user". So id "0" gets the login alert, and a logged-in "user"
                    // role gets the admin-only alert.
                    String userid = SharedPreferencesUtil.getSharedPrefer(getActivity(), SharedPreferencesUtil.USER_ID);
                    if (userid.equalsIgnoreCase("0"))
                        CommanFunction.AlertBox("कृपया लॉगिन करे!", getActivity());
                    else {
                        String role = SharedPreferencesUtil.getSharedPrefer(getActivity(), SharedPreferencesUtil.role);
                        if (role.equalsIgnoreCase("user"))
                            CommanFunction.AlertBox("सिर्फ एडमिन लॉगिन हेतु!", getActivity());
                        else {
                            Intent in = new Intent(getActivity(), UpdateLocationActivity.class);
                            startActivity(in);
                        }
                    }

                } else if (position == 10) {
                    Intent in = new Intent(getActivity(), Tapasvi_Abhinandan_Grid.class);
                    startActivity(in);
                } else if (position == 11) {
                    // Same login check as position 3, guarding the practice test activity.
                    String userid = SharedPreferencesUtil.getSharedPrefer(getActivity(), SharedPreferencesUtil.USER_ID);
                    if (userid.equalsIgnoreCase("0"))
                        CommanFunction.AlertBox("कृपया लॉगिन करे!", getActivity());
                    else {
                        Intent in = new Intent(getActivity(), CertificationPracticeTestActivity.class);
                        startActivity(in);
                    }
                } else if (position == 12) {
                    // Positions above 12 cannot occur because the list holds thirteen tiles, so
                    // the chain needs no final else.
                    Intent in = new Intent(getActivity(), VideoGalleryListActivity.class);
                    startActivity(in);
                }

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
