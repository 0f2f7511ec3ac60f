/*
 * Shows today's horoscope for the sign held in Global_Data.zodiac_sign. onCreateView fills in the
 * name, icon and tinted background, loads a banner ad, counts views to decide when an interstitial
 * appears, and then either starts GetZodiac_Details or, when offline, shows a dialog that returns
 * to MainActivity_Child. GetZodiac_Details fetches JSON from a URL built from a string resource
 * plus the sign, parses the date and horoscope text into fields on a worker thread, and cleans and
 * displays them on the UI thread. The sign must be set before this fragment is created, because
 * the icon lookup, the color switch and the URL all read it.
 */
package com.zenritec.astrology.horoscope;

import Data.Global_Data;

import HttpService.ServiceHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Horoscope_Today extends Fragment {

    TextView zodiac_name, zodiac_detail, zodiac_date;
    ImageView zodiac_icon;

    View v;
    LinearLayout layout_bg;
    /**
     * Background of zodiac_layout, which layout_bg_color_Set recolors in place.
     */
    GradientDrawable drawable;
    public int resID;

    private ProgressDialog pDialog;

    public String api_url;
    public JSONObject jsonObj_zodiac;

    /**
     * Set on the worker thread in doInBackground and read afterwards in onPostExecute on the UI
     * thread.
     */
    public String str_json_date;
    public String str_json_horoscope;

    public AdView mAdView;
    public InterstitialAd interstitial;
    public AdRequest adRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_daily, null);

        zodiac_name = (TextView) v.findViewById(R.id.child_zodiac_name_daily);
        zodiac_detail = (TextView) v.findViewById(R.id.child_zodiac_info_child);
        zodiac_date = (TextView) v.findViewById(R.id.child_zodiac_date_daily);
        zodiac_icon = (ImageView) v.findViewById(R.id.child_zodiac_sign_daily);

        layout_bg = (LinearLayout)v.findViewById(R.id.zodiac_layout);
        // getCurrent resolves a state-list background to its active drawable, and the cast
        // requires that drawable to be a GradientDrawable or it throws ClassCastException.
        drawable = (GradientDrawable) layout_bg.getBackground().getCurrent();

        zodiac_name.setText(Global_Data.zodiac_sign);

        // Resolves the drawable named after the sign, such as "aries"; an unknown name yields 0.
        resID = getActivity().getResources().getIdentifier(Global_Data.zodiac_sign,"drawable",getActivity().getPackageName());
        zodiac_icon.setImageResource(resID);

        layout_bg_color_Set();

        mAdView = (AdView) v.findViewById(R.id.adView);
        AdRequest adr = new AdRequest.Builder().build();
        mAdView.loadAd(adr);

        // The counter is static, so it keeps accumulating across fragment instances within the
        // process.
        Global_Data.ad_counter++;
        Log.d("counter in daily",""+Global_Data.ad_counter);

        //interstitial admob
        interstitial = new InterstitialAd(getActivity());
        interstitial.setAdUnitId(getString(R.string.Admob_Interstitial));
        adRequest = new AdRequest.Builder().build();

        // Registered before any load is requested, so the ad is shown as soon as a load finishes.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayInterstitial();
            }
        });

        // With admob_interstitial at 3, the fourth creation makes ad_counter 4, which triggers a
        // show or a load and resets the count to 0, so the next trigger comes four creations
        // later.
        if (Global_Data.ad_counter == (Global_Data.admob_interstitial + 1 )) {
            displayInterstitial();
            Global_Data.ad_counter = 0;
        }

        // For the sign "leo" this is the Updated_api string followed directly by "leo/today"; the
        // base string is used as given, with no separator added.
        api_url = getActivity().getResources().getString(R.string.Updated_api)+Global_Data.zodiac_sign+"/today";

        pDialog = new ProgressDialog(getActivity());

        // Without an active, connected network the fetch is skipped and the dialog below is shown
        // instead.
        if(isNetworkAvailable() == true)
            new GetZodiac_Details().execute();
        else{
            new AlertDialog.Builder(getActivity())
                    .setTitle("Internet Connection")
                    .setMessage("Please check your internet connection")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            // CLEAR_TOP removes any activities above an existing
                            // MainActivity_Child instance, the LOGOUT extra is passed along, and
                            // the current activity is then finished.
                            Intent intent = new Intent(getActivity(), MainActivity_Child.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("LOGOUT", true);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        return  v;
    }

    public void layout_bg_color_Set(){
        // Tints the shared drawable with the sign's color resource; a sign that matches no case
        // keeps the current color, and a null sign throws NullPointerException.
        switch (Global_Data.zodiac_sign){
            case "aries":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_aries));
                break;
            case "leo":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_leo));
                break;
            case "libra":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_libra));
                break;
            case "capricorn":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_capricon));
                break;
            case "cancer":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_cancer));
                break;
            case "scorpio":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_scorpio));
                break;
            case "pisces":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_pisces));
                break;
            case "taurus":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_taurus));
                break;
            case "sagittarius":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_sagittarius));
                break;
            case "gemini":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_gemini));
                break;
            case "virgo":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_virgo));
                break;
            case "aquarius":
                drawable.setColor(getActivity().getResources().getColor(R.color.color_aquarius));
                break;
        }
    }

    /**
     * Shows the ad when one is loaded; otherwise starts a load, whose onAdLoaded shows it.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }


    private class GetZodiac_Details extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog.setMessage("Please wait...");
            // The user cannot dismiss the dialog, so it stays up until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String zodiac_api_call = sh.makeServiceCall(api_url, 1);

            try{
                // optString returns an empty string for a missing key, so after a successful parse
                // neither field is null; on a JSONException both fields keep their earlier values,
                // which start as null.
                jsonObj_zodiac = new JSONObject(zodiac_api_call);
                str_json_date = jsonObj_zodiac.optString("date");
                str_json_horoscope = jsonObj_zodiac.optString("horoscope");

                // Logs the sunsign value under the tag "zodiac_date" without storing it.
                Log.d("zodiac_date ", jsonObj_zodiac.optString("sunsign"));
            }
            catch(JSONException e){
                Log.e("JSON Parser", "Error parsing data " + e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Nothing was parsed when the response was not valid JSON
            if (str_json_horoscope == null) {
                str_json_horoscope = "";
            }

            // Strip leftover list and escaped-unicode markup from the response text
            if (str_json_horoscope.contains("['")){
                str_json_horoscope = str_json_horoscope.replace("['","");
            }

            if (str_json_horoscope.contains("[u'")) {
                str_json_horoscope = str_json_horoscope.replace("[u'", "");
            }

            if (str_json_horoscope.contains("\\u2019s")) {
                str_json_horoscope = str_json_horoscope.replace("\\u2019s", "'s");
            }

            if (str_json_horoscope.contains("\\u2019")) {
                str_json_horoscope = str_json_horoscope.replace("\\u2019", " ");
            }

            if (str_json_horoscope.contains("\\u2018")) {
                str_json_horoscope = str_json_horoscope.replace("\\u2018", " ");
            }

            if (str_json_horoscope.contains("\\u2022")) {
                str_json_horoscope = str_json_horoscope.replace("\\u2022", " ");
            }

            if (str_json_horoscope.contains("\\u2013")) {
                str_json_horoscope = str_json_horoscope.replace("\\u2013", "");
            }

            // Runs on the UI thread, so the views can be updated here; the date is still null if
            // parsing failed.
            zodiac_detail.setText(str_json_horoscope);
            zodiac_date.setText(str_json_date);

            // Dismiss the progress dialog
            pDialog.dismiss();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected;
     * getActiveNetworkInfo returns null when no network is active.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
