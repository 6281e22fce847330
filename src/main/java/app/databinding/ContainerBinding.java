/*
 * Declares the binding type for the search-menu page layout. It exposes its single
 * LinearLayoutCompat container, inflates the layout through DataBindingUtil and carries no view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {
  public ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public final LinearLayoutCompat container;

  /**
   * The inflated view is attached to root only when attachToRoot is true.
   */
  public static ContainerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_search_menu_page, root, attachToRoot);
  }
}
