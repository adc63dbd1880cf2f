/*
 * Builds one onboarding item model per page of the welcome data, in page order, for an Epoxy list.
 */
package com.veltelio.uniwell.presentation.login.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import onboarding.WelcomeOnboardingData
import welcome.OnboardingItemModel_

class WelcomeOnboardingController : TypedEpoxyController<WelcomeOnboardingData>() {
    override fun buildModels(data: WelcomeOnboardingData) {
        data.pages.forEach {
            // The page title is the model id, so two pages with the same title get the same id.
            OnboardingItemModel_()
                .id(it.title)
                .imageRes(it.imageRes)
                .subtitle(it.subtitle)
                .color(it.color)
                .addTo(this)
        }
    }
}
