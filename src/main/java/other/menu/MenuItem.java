/*
 * Immutable menu row made of a type, a display string and an optional click action, which
 * MenuItemType.bindView reads.
 */
package other.menu;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MenuItem {
  public final MenuItemType type;

  public final String data;

  public final Function0<Unit> action;

  public MenuItem(MenuItemType type, String data, Function0<Unit> action) {
    // type and data must be non-null, while action may be null and then leaves the row without a
    // click handler.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(data, "data");
    this.type = type;
    this.data = data;
    this.action = action;
  }

  /**
   * Applies defaults by mask: bit 2 gives empty data, bit 4 gives no action.
   */
  public MenuItem(MenuItemType type, String data, Function0 action, int defaultsMask) {
    // Mask 6 yields empty data and a null action; mask 2 keeps the action but clears the data;
    // other bits are ignored.
    this(type, (defaultsMask & 2) != 0 ? "" : data, (defaultsMask & 4) != 0 ? null : action);
  }
}
