package com.dranora.w7.membersnaviandroidapp.fragments.navihost.other

import other.menu.MenuItem
import other.menu.MenuItemType

/**
 * other.menu.MenuItem with Kotlin's default arguments (empty data, no action), so this package
 * can name them; it goes through the defaults constructor with an empty mask, which also takes the
 * menu's Java action classes (raw Function0).
 */
fun MenuItem(type: MenuItemType, data: String = "", action: Function0<*>? = null): MenuItem =
    MenuItem(type, data, action, 0)
