/*
 * Menu row kinds, each carrying a view id and its own bindView that fills a row view from a
 * MenuItem. HEADER and APP_VERSION only set text. NORMAL sets text and makes the whole row
 * clickable when the item has an action. CHANGE_LOGIN_ID puts the action on an inner button and
 * keeps the row itself unclickable.
 */
package other.menu;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public enum MenuItemType {
  HEADER(R.id.header_area) {
    @Override
    public void bindView(View v, MenuItem data) {
      final AppCompatTextView view = v.findViewById(R.id.header_title);
      view.setText(data.data);
      // Clearing the listener means a view that was bound earlier to a clickable item keeps no old
      // handler.
      v.setOnClickListener(null);
    }
  },

  NORMAL(R.id.normal_area) {
    @Override
    public void bindView(View v, MenuItem data) {
      final AppCompatTextView view = v.findViewById(R.id.normal_title);
      view.setText(data.data);

      final Function0<Unit> transform = data.action;

      final Unit transformResult;
      // A null action leaves transformResult null, and the check below then clears the listener.
      if (transform == null) {
        transformResult = null;
      } else {
        v.setOnClickListener(new ActionClickListener(transform, 1));

        transformResult = Unit.INSTANCE;
      }
      final Unit nonNullTransformResult = transformResult;
      // Only the null-action case clears the listener; otherwise the listener set above stays.
      if (nonNullTransformResult == null) {
        v.setOnClickListener(null);
        return;
      }
    }
  },

  APP_VERSION(R.id.appver_area) {
    @Override
    public void bindView(View v, MenuItem data) {
      final AppCompatTextView view = v.findViewById(R.id.appversion);
      view.setText(data.data);
      v.setOnClickListener(null);
    }
  },

  CHANGE_LOGIN_ID(R.id.change_loginid_area) {
    @Override
    public void bindView(View v, MenuItem data) {
      final Function0<Unit> transform = data.action;

      final View btnChangePsw = v.findViewById(R.id.btn_change_loginid);
      // The action goes to the inner button; with no action, the button's listener is cleared.
      if (transform != null) {
        btnChangePsw.setOnClickListener(new ActionClickListener(transform, 2));
      } else {
        btnChangePsw.setOnClickListener(null);
      }

      // The row itself never responds to clicks for this type, only its button does.
      v.setOnClickListener(null);
    }
  };

  /**
   * View id given per constant. bindView does not read it.
   */
  public final int layoutId;

  MenuItemType(int layoutId) {
    this.layoutId = layoutId;
  }

  public abstract void bindView(View v, MenuItem data);
}
