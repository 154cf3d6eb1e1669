/*
 * Base for the app's activities. On creation it injects members from the application's component,
 * locks portrait when the portrait_only resource is true, and caches the analytics tracker and the
 * current orientation. Subscriptions added to disposables are disposed in onDestroy. The action
 * bar home button is turned into a back press, and errors returned by a child activity under
 * request code 1 go to Crashlytics. Helpers set the action bar title, enable the home button and
 * clear the fragment back stack.
 */
package com.application.pokecardex.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.application.pokecardex.R;
import com.application.pokecardex.util.AnalyticsApplication;
import com.application.pokecardex.util.FragmentUtils;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.disposables.CompositeDisposable;

import java.io.Serializable;

public abstract class BaseActivity extends AppCompatActivity {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public SharedPreferences preferences;
    public int orientation;
    public static String defaultTitle;
    public Tracker analyticsTracker;

    /**
     * Pop all non-root fragments in the backstack.
     */
    public void popFragmentBackStack() {
        // The flag is true only while the immediate pop runs and is set back to false right after
        // it.
        FragmentUtils.enabled = true;
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentUtils.enabled = false;
    }

    /**
     * Report that an error has occurred
     *
     * @param throwable exceptions to report
     */
    public void reportError(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result for request code 1 that carries an ERROR_THROWABLE extra is
        // reported. The cast assumes the extra holds a Throwable.
        if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED && data != null) {
            Serializable throwable = data.getSerializableExtra("ERROR_THROWABLE");
            if (throwable != null)
                reportError((Throwable) throwable);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AnalyticsApplication) getApplication()).getAppComponent().inject(this);
        if (this.getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        analyticsTracker = ((AnalyticsApplication) getApplication()).getTracker();
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops pending subscriptions from acting on a destroyed
        // activity.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button acts as back. The event still reaches super, and super's result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void enableHomeButton() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
    }

    public void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }
}
