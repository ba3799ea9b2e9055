/*
 * Binds the main screen layout to typed view references. The inflate overloads load activity_main
 * and pass its root to bind. bind looks up every required child by ID and wraps them, with the
 * root, in one holder whose fields never change. A caller uses getRoot as its content view and
 * reaches the toolbar, cards, progress indicator, buttons and text views through the public
 * fields. If the layout loses or renames any of these IDs, bind fails at inflation time rather
 * than when the view is first used.
 */
package com.peltetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.peltetia.app.R;

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
     * inflated root to that class.
     */
    private final LinearLayout rootView;
    /**
     * Each public field is assigned once, from a lookup that bind has already checked for null, so
     * callers can use them without null checks.
     */
    public final MaterialButton btnGrantPermission;
    public final MaterialButton btnReset;
    public final MaterialCardView cardHero;
    public final MaterialCardView cardMotivation;
    public final MaterialCardView cardNoSensor;
    public final MaterialCardView cardPermission;
    public final CircularProgressIndicator progressSteps;
    public final MaterialToolbar toolbar;
    public final TextView tvCaloriesValue;
    public final TextView tvDistanceValue;
    public final TextView tvGoal;
    public final TextView tvMinutesValue;
    public final TextView tvMotivation;
    public final TextView tvPercent;
    public final TextView tvSteps;

    /**
     * Private, so instances come only from bind, after all fifteen child lookups have succeeded.
     */
    private ActivityMainBinding(
            LinearLayout rootView,
            MaterialButton btnGrantPermission,
            MaterialButton btnReset,
            MaterialCardView cardHero,
            MaterialCardView cardMotivation,
            MaterialCardView cardNoSensor,
            MaterialCardView cardPermission,
            CircularProgressIndicator progressSteps,
            MaterialToolbar toolbar,
            TextView tvCaloriesValue,
            TextView tvDistanceValue,
            TextView tvGoal,
            TextView tvMinutesValue,
            TextView tvMotivation,
            TextView tvPercent,
            TextView tvSteps
    ) {
        this.rootView = rootView;
        this.btnGrantPermission = btnGrantPermission;
        this.btnReset = btnReset;
        this.cardHero = cardHero;
        this.cardMotivation = cardMotivation;
        this.cardNoSensor = cardNoSensor;
        this.cardPermission = cardPermission;
        this.progressSteps = progressSteps;
        this.toolbar = toolbar;
        this.tvCaloriesValue = tvCaloriesValue;
        this.tvDistanceValue = tvDistanceValue;
        this.tvGoal = tvGoal;
        this.tvMinutesValue = tvMinutesValue;
        this.tvMotivation = tvMotivation;
        this.tvPercent = tvPercent;
        this.tvSteps = tvSteps;
    }

    /**
     * Returns the same LinearLayout that was handed to bind, with a narrower type than the View
     * required by ViewBinding.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
     * against any container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because the root is added to it directly
     * by parent.addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the inflated layout itself; with true it
        // would return the parent, which bind would then cast to LinearLayout. The parent here
        // only supplies layout params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children in a fixed order and stops at the first missing one, throwing a
     * NullPointerException whose message carries the full resource name, e.g.
     * "com.peltetia.app:id/btnReset" if that button is absent.
     */
    public static ActivityMainBinding bind(View view) {
        // Reused for every lookup so that each exception message names the ID that just failed.
        int id;

        id = R.id.btnGrantPermission;
        // Returns null when no view with this ID exists under the given root; the check below
        // turns that into the exception.
        MaterialButton btnGrantPermission = ViewBindings.findChildViewById(view, id);
        if (btnGrantPermission == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.btnReset;
        MaterialButton btnReset = ViewBindings.findChildViewById(view, id);
        if (btnReset == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cardHero;
        MaterialCardView cardHero = ViewBindings.findChildViewById(view, id);
        if (cardHero == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cardMotivation;
        MaterialCardView cardMotivation = ViewBindings.findChildViewById(view, id);
        if (cardMotivation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cardNoSensor;
        MaterialCardView cardNoSensor = ViewBindings.findChildViewById(view, id);
        if (cardNoSensor == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.cardPermission;
        MaterialCardView cardPermission = ViewBindings.findChildViewById(view, id);
        if (cardPermission == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.progressSteps;
        CircularProgressIndicator progressSteps = ViewBindings.findChildViewById(view, id);
        if (progressSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvCaloriesValue;
        TextView tvCaloriesValue = ViewBindings.findChildViewById(view, id);
        if (tvCaloriesValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvDistanceValue;
        TextView tvDistanceValue = ViewBindings.findChildViewById(view, id);
        if (tvDistanceValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvGoal;
        TextView tvGoal = ViewBindings.findChildViewById(view, id);
        if (tvGoal == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvMinutesValue;
        TextView tvMinutesValue = ViewBindings.findChildViewById(view, id);
        if (tvMinutesValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvMotivation;
        TextView tvMotivation = ViewBindings.findChildViewById(view, id);
        if (tvMotivation == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvPercent;
        TextView tvPercent = ViewBindings.findChildViewById(view, id);
        if (tvPercent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tvSteps;
        TextView tvSteps = ViewBindings.findChildViewById(view, id);
        if (tvSteps == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // The root itself must be a LinearLayout; any other class throws ClassCastException here,
        // after all child lookups have passed.
        return new ActivityMainBinding(
                (LinearLayout) view,
                btnGrantPermission,
                btnReset,
                cardHero,
                cardMotivation,
                cardNoSensor,
                cardPermission,
                progressSteps,
                toolbar,
                tvCaloriesValue,
                tvDistanceValue,
                tvGoal,
                tvMinutesValue,
                tvMotivation,
                tvPercent,
                tvSteps
        );
    }
}
