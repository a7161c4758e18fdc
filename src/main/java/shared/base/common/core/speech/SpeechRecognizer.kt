package shared.base.common.core.speech

import android.content.Context

/**
 * The app's one speech recognizer: created in the application's onCreate where the device offers
 * recognition, released in onTerminate.
 */
object SpeechRecognizer {

    private var recognizer: android.speech.SpeechRecognizer? = null

    fun init(context: Context) {
        // Without recognition on the device, recognizer stays null and destroy does nothing.
        if (android.speech.SpeechRecognizer.isRecognitionAvailable(context)) {
            recognizer = android.speech.SpeechRecognizer.createSpeechRecognizer(context)
        }
    }

    fun destroy(context: Context) {
        recognizer?.destroy()
        // Cleared so that a later init creates a fresh recognizer.
        recognizer = null
    }
}
