/*
 * Checks that ThumbnailImageView's img_default placeholder follows the click listener: with one
 * set it shows ui_thumbnail_add unscaled at CENTER, with none it shows ui_thumbnail_none at
 * FIT_CENTER. Drawables are compared by ConstantState because each getDrawable call makes a new
 * Drawable object, while drawables from the same resource share their constant state.
 */
package com.dranora.w7.membersnaviandroidapp.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The thumbnail's placeholder comes from the drawable ids the view names by number. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailImageViewTest {

    @Test
    public void placeholderFollowsWhetherTheThumbnailCanBeTapped() {
        // A themed wrapper around the application is enough to build the view, so no activity is
        // created despite the variable's name.
        Context activity = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MembersNaviAndroidApp);
        ThumbnailImageView view = new ThumbnailImageView(activity, Robolectric.buildAttributeSet().build());
        ImageView placeholder = view.findViewById(R.id.img_default);

        view.setOnClickListener(v -> { });
        Drawable tappable = placeholder.getDrawable();
        assertNotNull(tappable);
        assertEquals(ImageView.ScaleType.CENTER, placeholder.getScaleType());
        assertEquals(activity.getResources().getDrawable(R.drawable.ui_thumbnail_add, activity.getTheme()).getConstantState(),
                tappable.getConstantState());

        // Clearing the listener must switch the placeholder back, so the check covers both
        // directions of the change.
        view.setOnClickListener(null);
        assertEquals(ImageView.ScaleType.FIT_CENTER, placeholder.getScaleType());
        assertEquals(activity.getResources().getDrawable(R.drawable.ui_thumbnail_none, activity.getTheme()).getConstantState(),
                placeholder.getDrawable().getConstantState());
    }
}
