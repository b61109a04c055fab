/*
 * Shows ads described by a JSON offer saved under JSON_NAME_ADS in shared preferences named after
 * the app_name string. Each call re-reads and parses that JSON. Only the first banner and the
 * first text offer are used, each gated by its own active flag. setCustomAds shows or hides a
 * banner image that opens its link in a browser, and showOneTimeDialog shows a dialog whose GO
 * button opens the text offer's link.
 */
package com.rendano.others.Utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.rendano.R;
import com.rendano.responsemodel.ads.AdsOffer;
import com.rendano.responsemodel.ads.OfferBanner;
import com.rendano.responsemodel.ads.OfferText;

public class AdsUtil {
    private static final String TAG = AdsUtil.class.getSimpleName();
    public static final String JSON_NAME_ADS = "adsJson";

    /**
     * Used for preferences, Glide, starting the browser and building the dialog; AlertDialog needs
     * an Activity context.
     */
    Context context;

    public AdsUtil(Context context) {
        this.context = context;
    }

    public void setCustomAds(View view) {

        // The given view must contain ivCustomAdMain; every path below sets its visibility, hiding
        // it when there is no stored offer or the first banner is absent or inactive.
        ImageView ivCustomAdMain = view.findViewById(R.id.ivCustomAdMain);
        AdsOffer adsOffer = getAdsDataFromPref(context);

        if (adsOffer != null) {
            boolean isAdsEnabled = false;

            if (!adsOffer.getAds().getOfferBanners().isEmpty()) {
                isAdsEnabled = adsOffer.getAds().getOfferBanners().get(0).getData().getIsActive();
            }

            if (isAdsEnabled) {
                ivCustomAdMain.setVisibility(View.VISIBLE);
                final OfferBanner offerBanner = adsOffer.getAds().getOfferBanners().get(0);

                // RESOURCE disk caching keeps the decoded, transformed image; on load failure the
                // launcher icon shows instead.
                Glide.with(context)
                        .load(offerBanner.getData().getImage())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                                .error(R.mipmap.ic_launcher))
                        .into(ivCustomAdMain);

                ivCustomAdMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String url = offerBanner.getData().getLink();

                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // If no app can handle the URL, or the start fails for any other reason,
                        // the exception is logged and the tap does nothing.
                        try {
                            context.startActivity(browserIntent);
                        } catch (Exception e) {
                            Log.d(TAG, "No Activity foiundd" + e.getMessage());
                        }

                    }
                });

            } else {
                ivCustomAdMain.setVisibility(View.GONE);

            }
        } else {
            ivCustomAdMain.setVisibility(View.GONE);

        }

    }

    /**
     * Returns null when the key is absent, since Gson maps a null string to null; malformed JSON
     * throws JsonSyntaxException to the caller.
     */
    private AdsOffer getAdsDataFromPref(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getString(R.string.app_name), Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString(JSON_NAME_ADS, null);
        return gson.fromJson(json, AdsOffer.class);
    }

    /**
     * Builds the dialog only when the first text offer exists and is active; otherwise it returns
     * without showing anything.
     */
    public void showOneTimeDialog() {

        final AdsOffer adsOffer = getAdsDataFromPref(context);

        if (adsOffer != null) {

            boolean isInterstialEnabled = false;

            if (!adsOffer.getAds().getOfferText().isEmpty()) {
                isInterstialEnabled = adsOffer.getAds().getOfferText().get(0).getData().getIsActive();
            }

            if (isInterstialEnabled) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                // Back and outside taps are ignored, so only GO or CLOSE ends the dialog;
                // AlertDialog buttons dismiss it after their listener runs.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage(adsOffer.getAds().getOfferText().get(0).getData().getText());

                alertDialogBuilder.setPositiveButton("GO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = adsOffer.getAds().getOfferText().get(0).getData().getLink();

                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;

                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        try {
                            context.startActivity(browserIntent);
                        } catch (Exception e) {
                            Log.d(TAG, "No Activity foiundd" + e.getMessage());
                        }
                    }
                });

                alertDialogBuilder.setNegativeButton("CLOSE",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        return;
                    }
                });

                AlertDialog dialog = alertDialogBuilder.create();
                dialog.show();
            }
        }
    }

}
