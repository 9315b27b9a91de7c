/*
 * Shows the unique transponders it receives as one block of editable text. It passes the same list
 * and text field to FabButtonFragment with index 7, so a sort done there rewrites the text shown
 * here.
 */
package com.mg.astrafrequencylist.Activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.mg.astrafrequencylist.ChildFragment.FabButtonFragment;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Moduller.OnlyFreqModul;
import com.mg.astrafrequencylist.R;

import java.util.ArrayList;

/**
 * The unique transponders of a channel list (extras "freq" and "sat") as editable text, with the
 * sorting button (FAB 7).
 */
public class OnlyFreqListActivity extends AppCompatActivity {

    private CallMethod callMethod = new CallMethod();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.only_freq_layout);
        // Both extras must be present: getExtras() returns null when the intent carries none, and
        // the list is read without a null check.
        ArrayList<OnlyFreqModul> freq = getIntent().getExtras().getParcelableArrayList("freq");
        setTitle(getIntent().getExtras().getString("sat"));
        EditText editText = findViewById(R.id.freq_text);
        editText.setText(callMethod.tpText(freq));
        callMethod.sfm.replaceFragment(getSupportFragmentManager(), R.id.back_frame, new FabButtonFragment().newInstance(7, "menu", freq, editText, false));
    }
}
