/*
 * Static entry points that open screens inside ContainerActivity. Each builds an Intent whose
 * activity_content extra names the fragment class to show, plus that fragment's own extras such as
 * LvtuUrl, URL or the instantSearch bundle. Destination search is the only screen started for a
 * result, with code 200. openFeature checks OpenGL ES 2.0 support first and shows a toast instead
 * when it is missing.
 */
package com.vallalia.lvtu.instant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.vallalia.lvtu.ContainerActivity;
import com.vallalia.lvtu.LvtuWebview;
import com.vallalia.lvtu.fragment.FragmentRouter;
import com.vallalia.lvtu.fragment.WebFragment;
import com.vallalia.lvtu.utils.MediaUtils;
import com.vallalia.lvtu.utils.ToastUtils;

public class Navigator {

    /**
     * Evaluates to 201; the destination methods below pass 200 directly rather than this field.
     */
    public static int requestCode = 200 + 1;

    public static void openInstantPage(Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", InstantFragment.class.getName());
        context.startActivity(intent);
    }

    /**
     * The chosen city travels as destCity inside the instantSearch bundle. From an Activity, the
     * screen returns a result with code 200; from any other Context it is started plainly and no
     * result comes back.
     */
    public static void openDestination(Context context, String destination) {
        Bundle data = new Bundle();
        data.putString("destCity", destination);
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", InstantSearchFragment.class.getName());
        intent.putExtra("instantSearch", data);
        if (context instanceof Activity)
            ((Activity) context).startActivityForResult(intent, 200);
        else
            context.startActivity(intent);
    }

    /**
     * Started through the fragment, so the fragment's own onActivityResult receives code 200; no
     * destination is pre-filled.
     */
    public static void openDestinationForResult(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), ContainerActivity.class);
        intent.putExtra("activity_content", InstantSearchFragment.class.getName());
        fragment.startActivityForResult(intent, 200);
    }

    /**
     * The message list is a web page whose URL comes from LvtuWebview.getMessageList.
     */
    public static void openMessageList(Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", MessageFragment.class.getName());
        intent.putExtra("LvtuUrl", LvtuWebview.getMessageList());
        context.startActivity(intent);
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", WebFragment.class.getName());
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public static void openFeature(Context context) {
        if (!MediaUtils.isGlEs2Supported(context)) {
            ToastUtils.showLong(context, "当前系统版本不支持");
        } else {
            Intent intent = new Intent(context, ContainerActivity.class);
            intent.putExtra("activity_content", EarthFragment.class.getName());
            context.startActivity(intent);
        }
    }

    public static void openLvtuUrl(Context context, String lvtu) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", InstantShareFragment.class.getName());
        intent.putExtra("LvtuUrl", lvtu);
        context.startActivity(intent);
    }

    public static void openProfile(Context context) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", SettingsFragment.class.getName());
        context.startActivity(intent);
    }

    public static void openLvtuPage(Context context, String url) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", CommentFragment.class.getName());
        intent.putExtra("LvtuUrl", url);
        context.startActivity(intent);
    }

    /**
     * FragmentRouter receives the given string under its URL_KEY extra.
     */
    public static void openFragment(Context context, String fragmentIntent) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra("activity_content", FragmentRouter.class.getName());
        intent.putExtra(FragmentRouter.URL_KEY, fragmentIntent);
        context.startActivity(intent);
    }


}
