package com.zalsaro.fot.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.journey.SessionManager
import java.util.concurrent.CountDownLatch

/**
 * Registers the FCM token; retries while the run attempt count is at most 5.
 */
class RegisterTokenWorker(
    context: Context,
    workerParameters: WorkerParameters
): Worker(context, workerParameters) {

    companion object {}

    override fun doWork(): Result {
        return try {
            var isSuccess = false
            val helper = SessionManager(applicationContext)
            if (helper.isLoggedIn()) {
                // The callback may run later on another thread, so isSuccess is read only after
                // it has run.
                val done = CountDownLatch(1)
                helper.refreshFcmToken(null, false) {
                    isSuccess = it
                    done.countDown()
                }
                done.await()
                // runAttemptCount starts at 0, so attempts 0 through 5 retry and the seventh
                // failed attempt ends the work. Logged-out users fail without any retry.
                if (isSuccess) Result.success()
                else if (runAttemptCount <= 5) Result.retry()
                else Result.failure()
            } else Result.failure()
        } catch (e: Exception) {
            if (runAttemptCount <= 5) Result.retry() else Result.failure()
        }
    }
}
