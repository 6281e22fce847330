package app.base;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Only combines the listed interfaces and declares no members.
 */
public abstract class BaseCallbackHost implements c8.b_2.b_3, GeneratedComponent {
}
