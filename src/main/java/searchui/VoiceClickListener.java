package searchui;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import com.samsung.accessory.obsato.core.searchable.view.SearchResultActivity;

import app.util2.AppUtils;

/**
 * The search field's voice button (kind 0): starts voice input in free-form mode through the
 * second launcher; the recognized text comes back as the query. With the maker's voice input
 * (sviEnabled) the same request goes to its recognizer.
 */
public final class VoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchResultActivity activity;
    public final boolean sviEnabled;

    public VoiceClickListener(int kind, SearchResultActivity activity, boolean sviEnabled) {
        this.kind = kind;
        this.activity = activity;
        this.sviEnabled = sviEnabled;
    }

    @Override
    public void onClick(View view) {
        AppUtils.logInfo("SearchResultActivity", "voice input, svi : " + sviEnabled);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            activity.secondIntentLauncher.launch(intent);
        } catch (RuntimeException e) {
            AppUtils.logError("SearchResultActivity", "no voice input : " + e);
        }
    }
}
