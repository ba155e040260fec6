/*
 * Drives a test panel that pushes numbered strings through subject at a rate picked on a seek bar,
 * from 0 to 5 per second. start subscribes an Rx interval whose period comes from the current
 * rate. Each tick increments counter and emits it as a string, so subscribers receive "1", "2",
 * and so on. stop disposes the interval and resets counter to zero, and a rate change while
 * running calls stop then start so the new period takes effect. onTick and stop both lock on this
 * instance, because interval ticks arrive off the UI thread.
 */
package mobi.garlavel.messenger2.ui.chatscreen

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.messenger2.utils.chatLog

class TestMessageSenderViewHolder(view: View): NewBaseControllerViewHolder(view) {

    /**
     * Each tick emits the current counter as a string here; consumers subscribe to this subject to
     * receive the test messages.
     */
    var subject = PublishSubject.create<String>()
    /**
     * True between start and stop; onTick checks it, so a tick already in flight when stop runs
     * emits nothing.
     */
    private var running = false

    var defaultSendingRatePerSecond = 1

    /**
     * Ticks emitted since the last stop; it is incremented before emitting, so the first value
     * sent is "1".
     */
    var counter = 0
    /**
     * stop uses clear rather than dispose, so this container stays usable for the next start.
     */
    private val disposables = CompositeDisposable()

    init {
        containerView!!.findViewById<TextView>(R.id.tvRate)!!.text = "Rate per second: " + defaultSendingRatePerSecond
        containerView!!.findViewById<SeekBar>(R.id.sbRate)!!.max = 5
        containerView!!.findViewById<SeekBar>(R.id.sbRate)!!.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                chatLog("Progress: " + progress)
                defaultSendingRatePerSecond = progress
                containerView!!.findViewById<TextView>(R.id.tvRate)!!.text =
                    "Rate per second: " + progress
                // An interval's period is fixed once subscribed, so a new rate needs a fresh
                // subscription.
                if (running) {
                    stop()
                    start()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        containerView!!.findViewById<Button>(R.id.btnStart)!!.setOnClickListener(::startFromClick)
        containerView!!.findViewById<Button>(R.id.btnStop)!!.setOnClickListener(::stopFromClick)
        containerView!!.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(::hideChatContainer)
    }

    private fun startFromClick(view: View) {
        start()
    }

    private fun stopFromClick(view: View) {
        stop()
    }

    private fun hideChatContainer(view: View) {
        containerView!!.findViewById<RelativeLayout>(R.id.testChatContainer)!!.visibility = View.GONE
    }

    /**
     * Period in milliseconds: rate 4 gives 1/4*1000 = 250, and rate 3 gives 333.33, truncated to
     * 333. At rate 0 the float division yields Infinity, and toLong turns that into
     * Long.MAX_VALUE, so no tick arrives in practice.
     */
    private fun getInterval(): Long {
        return (1f / defaultSendingRatePerSecond * 1000).toLong()
    }

    fun start() {
        running = true
        // The first emission comes one full period after subscribing, then one every period on
        // RxJava's computation scheduler by default.
        Observable.interval(getInterval(), TimeUnit.MILLISECONDS)
            .map { createTickValue(it) }
            .subscribe { onTick(it) }.addToDisposable(disposables)
    }

    fun stop() {
        // Runs under the same lock as onTick, so no tick can increment counter between the clear
        // and the reset.
        synchronized(this) {
            running = false
            disposables.clear()
            counter = 0
        }
    }

    private fun createTickValue(counter: Long) : Any {
        return Any()
    }

    private fun onTick(v: Any) {
        synchronized(this) {
            if (!running) return
            counter++
            subject.onNext(counter.toString())
        }
    }

    fun toggleVisibility() {
        if (containerView!!.findViewById<RelativeLayout>(R.id.testChatContainer)!!.visibility == View.VISIBLE) {
            containerView!!.findViewById<RelativeLayout>(R.id.testChatContainer)!!.visibility = View.GONE
        } else {
            containerView!!.findViewById<RelativeLayout>(R.id.testChatContainer)!!.visibility = View.VISIBLE
        }
    }
}
