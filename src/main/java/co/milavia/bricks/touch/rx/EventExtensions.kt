/*
 * Extensions that attach a View consumer to a single event type. Each returns the same stream of
 * events, so calls can be chained.
 */
package co.`milavia`.bricks.touch.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.functions.Consumer

fun Observable<TouchEvent>.onDoubleTap(consumer: Consumer<View>) = observeFiltered(consumer, DoubleTapFilter)

fun Observable<TouchEvent>.onEndZooming(consumer: Consumer<View>) = observeFiltered(consumer, EndZoomingFilter)

fun Observable<TouchEvent>.onLongPress(consumer: Consumer<View>) = observeFiltered(consumer, LongPressFilter)

fun Observable<TouchEvent>.onStartZooming(consumer: Consumer<View>) = observeFiltered(consumer, StartZoomingFilter)

fun Observable<TouchEvent>.onTap(consumer: Consumer<View>) = observeFiltered(consumer, TapFilter)

fun Observable<TouchEvent>.onTripleTap(consumer: Consumer<View>) = observeFiltered(consumer, TripleTapFilter)

private fun Observable<TouchEvent>.observeFiltered(
    consumer: Consumer<View>,
    filter: (TouchEvent) -> Boolean
): Observable<TouchEvent> =
    doOnNext { touchEvent -> if (filter(touchEvent)) consumer.accept(touchEvent.view) }
