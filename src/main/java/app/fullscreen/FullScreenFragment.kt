package app.fullscreen

/** Marks a bottom-up screen that covers the whole window (header and tab menu included). */
interface FullScreenFragment
