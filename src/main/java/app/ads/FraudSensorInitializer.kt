/*
 * Starts the fraud sensor once the first GDPR state arrives. The client id comes from the extras
 * and falls back to an empty string with a warning. The sensor's status is checked, and the sensor
 * is started only when that status allows it. A listener turns the sensor's asynchronous result
 * into a single unit value or a FraudSensorException. A success flag makes later calls emit a unit
 * value immediately.
 */
package app.ads

import android.app.Activity
import android.os.Bundle
import bundles.getOrDefault
import co.`milavia`.bricks.ads.exeption.FraudSensorException
import fraudsensor.FraudSensor
import fraudsensor.FraudSensorListener
import fraudsensor.SensorInfo
import gdpr.GdprState
import logging.AppLogger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import rxutils.unitValue

class FraudSensorInitializer(
    private val activity: Activity,
    private val gdprObservable: Observable<GdprState>,
) {
    
    fun initialize(extras: Bundle): Observable<Any> =
        gdprObservable
            .take(1)
            .concatMap { initializeOnGdprState(extras, it) }

    /**
     * The flag is read when this is called, so two calls made before the first start succeeds both
     * go on to start the sensor.
     */
    private fun initializeSensor(extras: Bundle): Observable<Any> =
        if (initialized) {
            Observable.just(unitValue())
        } else {
            val clientId = extras.getOrDefault(CLIENT_ID) {
                AppLogger.warn("No CLIENT_ID")
                ""
            }
            // With no subscribeOn, the status check and the start run on whatever thread
            // subscribes.
            Observable
                .create<Any> { startSensor(clientId, it) }
        }

    private fun startSensor(clientId: String, emitter: ObservableEmitter<Any>) {
        val listener = object : FraudSensorListener {
            
            override fun onResult(counts: SensorInfo) {
                // any code other than 0 reports a failed start
                if (counts.code != 0) {
                    onFailure(counts)
                } else {
                    // The flag is set before emitting, so a subscriber reacting to the value
                    // already sees the sensor as initialized.
                    initialized = true
                    emitter.onNext(unitValue())
                    emitter.onComplete()
                }
            }

            // This is reached both from the sensor directly and from onResult for any non-zero
            // code.
            override fun onFailure(counts: SensorInfo) {
                emitter.onError(FraudSensorException(counts.message))
            }
        }

        val status = FraudSensor.status()
        // the sensor is started only when its status code is 1
        if (status.code == 1) {
            FraudSensor.start(activity, clientId, listener)
        } else {
            emitter.onError(FraudSensorException(status.message))
        }
    }

    private fun initializeOnGdprState(extras: Bundle, gdprState: GdprState): Observable<Any> =
        initializeSensor(extras)

    /**
     * A plain field, written from the listener callback and read in initializeSensor.
     */
    private var initialized: Boolean = false

    companion object {

        private const val CLIENT_ID = "co.`milavia`.bricks.ads.util.init.lazy.FraudSensorInitHelper.CLIENT_ID"
    }
}
