/*
 * Shows the personalised-ads question only while no answer is stored. Yes or No stores the answer
 * through answer(), the only write to that key here.
 */
package com.mg.astrafrequencylist.Fonksiyonlar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.mg.astrafrequencylist.R;

/**
 * Asks once whether the ads may be personalised. The answer is kept in PREF_PERSONALIZED_KEY_AD,
 * which AdmobClass reads for every request; the privacy policy button leaves the question open.
 */
public class GDPR {
    public void AeAPermissions(final Activity activity) {
        if (MoveData.sharedPreferences.contains(ConstVariable.PREF_PERSONALIZED_KEY_AD)) return;
        // Not cancelable, so only the three buttons close it, and each of them dismisses the
        // dialog, the policy button included.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.adc_gdpr_title)
                .setMessage(R.string.adc_gdpr_message)
                .setCancelable(false)
                .setPositiveButton(R.string.adc_yes, (dialog, which) -> answer(true))
                .setNegativeButton(R.string.adc_no, (dialog, which) -> answer(false))
                .setNeutralButton(R.string.adc_privacy_policy, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConstVariable.PrivacyPolicy))))
                .show();
    }

    private void answer(boolean personalized) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold the value at
        // once, so MoveData.isPersonalized() sees it right away.
        MoveData.sharedPreferences.edit().putBoolean(ConstVariable.PREF_PERSONALIZED_KEY_AD, personalized).apply();
    }
}
