/*
 * Reads the "source" entry of a Bundle as a SupportLinkSource, through the typed getSerializable
 * overload that exists only from API 33.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen;

import android.os.Bundle;

import com.veltelio.uniwell.analytics.event.HelpEvents.ParamValue.SupportLinkSource;

import java.io.Serializable;

public final class HelpScreenArgs {
    public static Serializable getSupportLinkSource(Bundle bundle) {
        return bundle.getSerializable("source", SupportLinkSource.class);
    }
}
