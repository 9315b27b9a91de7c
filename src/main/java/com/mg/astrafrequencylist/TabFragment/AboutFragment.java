/*
 * Builds three collapsible panels from parallel heading and body arrays, writes the resulting HTML
 * into the layout's web view, and adds the banner ad.
 */
package com.mg.astrafrequencylist.TabFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mg.astrafrequencylist.BuildConfig;
import com.mg.astrafrequencylist.Fonksiyonlar.BootStrap;
import com.mg.astrafrequencylist.Fonksiyonlar.CallMethod;
import com.mg.astrafrequencylist.Fonksiyonlar.ConstVariable;
import com.mg.astrafrequencylist.R;

/**
 * Tab 3: about and help as collapsible panels, with the version and the privacy policy link.
 */
public class AboutFragment extends Fragment {

    private CallMethod callMethod = new CallMethod();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.webview_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] headings = {getString(R.string.action_about_help), getString(R.string.c_help), getString(R.string.adc_privacy_policy)};
        // bodies[i] sits under headings[i], so both arrays must keep the same order and length.
        // The bodies are HTML, hence the line break tag and the link tag. The policy address
        // serves both as the link target and as its visible text.
        String[] bodies = {getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME + "<br/>" + getString(R.string.about_text),
                getString(R.string.help_text),
                "<a href='" + ConstVariable.PrivacyPolicy + "'>" + ConstVariable.PrivacyPolicy + "</a>"};
        callMethod.sfm.writeData(view.findViewById(R.id.c_webview), new BootStrap().CollapseGroup(headings, bodies, 0));
        callMethod.sfm.setBannerAd(view);
    }
}
