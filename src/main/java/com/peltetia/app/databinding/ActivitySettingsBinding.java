/*
 * Binds the settings screen layout: inflate loads activity_settings and hands its root to bind.
 * bind resolves the save button, goal text field, its input layout and the toolbar by ID and
 * returns them together with the root.
 */
package com.peltetia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.peltetia.app.R;

public final class ActivitySettingsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final MaterialButton btnSave;
    public final TextInputEditText etGoal;
    public final TextInputLayout tilGoal;
    public final MaterialToolbar toolbarSettings;

    private ActivitySettingsBinding(
            LinearLayout rootView,
            MaterialButton btnSave,
            TextInputEditText etGoal,
            TextInputLayout tilGoal,
            MaterialToolbar toolbarSettings
    ) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etGoal = etGoal;
        this.tilGoal = tilGoal;
        this.toolbarSettings = toolbarSettings;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent. The inflater is always told false so that it
     * returns the layout root rather than the parent, and attaching happens here.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the four IDs in order and throws a NullPointerException naming the first missing
     * resource, such as "com.peltetia.app:id/etGoal".
     */
    public static ActivitySettingsBinding bind(View view) {
        int id;

        id = R.id.btnSave;
        MaterialButton btnSave = ViewBindings.findChildViewById(view, id);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.etGoal;
        TextInputEditText etGoal = ViewBindings.findChildViewById(view, id);
        if (etGoal == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.tilGoal;
        TextInputLayout tilGoal = ViewBindings.findChildViewById(view, id);
        if (tilGoal == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.toolbarSettings;
        MaterialToolbar toolbarSettings = ViewBindings.findChildViewById(view, id);
        if (toolbarSettings == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        // Casting requires the layout root to be a LinearLayout; otherwise this throws
        // ClassCastException even when every child was found.
        return new ActivitySettingsBinding(
                (LinearLayout) view,
                btnSave,
                etGoal,
                tilGoal,
                toolbarSettings
        );
    }
}
