/*
 * Turns a list of challenges into one clickable Epoxy row each, keyed by the challenge id. An
 * empty list builds no rows. The click listener is read during each build, so a new listener only
 * takes effect on the next setData.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import challenges.Challenge
import challengemodels.ChallengeItemModel_

class ChallengeListController : TypedEpoxyController<List<Challenge>>() {

    var challengeClickListener: ((String) -> Unit)? = null

    override fun buildModels(challenges: List<Challenge>) {
        challenges.forEach { challenge ->
            ChallengeItemModel_()
                .id(challenge.id)
                .challengeId(challenge.id)
                .title(challenge.title)
                .progress(challenge.progress?.value?.toFloat() ?: 0f)
                .shareText(challenge.shareText ?: "")
                .onClick(challengeClickListener)
                .addTo(this)
        }
    }
}
