package screen

/**
 * Stands for "no page" where the header's current page is handed on as non-null data (the
 * header's argument store takes no null); it is not a WebPath, so the header treats it as none.
 */
class EmptyScreenPage
