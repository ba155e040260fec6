package co.`milavia`.bricks.touch.rx

import android.view.View

class TapEvent(view: View) : TouchEvent(view)

class LongPressEvent(view: View) : TouchEvent(view)

class DoubleTapEvent(view: View) : TouchEvent(view)

class TripleTapEvent(view: View) : TouchEvent(view)

class StartZoomingEvent(view: View) : TouchEvent(view)

class EndZoomingEvent(view: View) : TouchEvent(view)
