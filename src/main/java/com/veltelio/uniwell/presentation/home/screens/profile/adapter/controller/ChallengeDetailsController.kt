/*
 * Builds the Epoxy rows for a single challenge's detail screen from a ChallengeState; each setData
 * call rebuilds them. Each state branch adds one challenge model whose id includes the challenge
 * id. Only the active branch also adds a spacer below it. The completed branch alone gets the
 * share listener, and it takes the listener's value at build time.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.unimeal.android.R
import challengemodels.ActiveChallengeModel_
import challengemodels.CompletedChallengeModel_
import challengemodels.NoActiveChallengeModel_
import challengemodels.SpaceModel_
import challengestates.ChallengeState

class ChallengeDetailsController : TypedEpoxyController<ChallengeState>() {

    /**
     * Receives a challenge id and share text. Only completed challenges use it, and setting it
     * changes nothing until the next build.
     */
    var shareChallengeClickListener: ((String, String) -> Unit)? = null

    override fun buildModels(challengeState: ChallengeState) {
        val challenge = challengeState.challenge
        // The when covers the three shown subclasses and nothing else.
        when (challengeState) {
            is ChallengeState.ActiveChallengeState -> {
                // If progress is null, the bar shows 0f. If there is no share text, it gets an
                // empty string.
                ActiveChallengeModel_()
                    .id("active_challenge_details_${challengeState.challenge.id}")
                    .challengeId(challengeState.challenge.id)
                    .title(challengeState.challenge.title)
                    .description(challengeState.challenge.description)
                    .image(challengeState.challenge.image)
                    .progress(challengeState.challenge.progress?.value?.toFloat() ?: 0f)
                    .shareText(challengeState.challenge.shareText ?: "")
                    .addTo(this)
                // The fixed id "space" is unique because each build adds at most one spacer.
                SpaceModel_()
                    .id("space")
                    .height(R.dimen.spacing_lg)
                    .addTo(this)
            }

            is ChallengeState.CompletedChallengeState -> {
                // The progress here is the challenge's points, not its progress value, and it gets
                // no image.
                CompletedChallengeModel_()
                    .id("completed_challenge_details_${challenge.id}")
                    .challengeId(challenge.id)
                    .title(challenge.title)
                    .description(challenge.description)
                    .shareText(challenge.shareText ?: "")
                    .progress(challenge.points)
                    .onShareClick(shareChallengeClickListener)
                    .addTo(this)
            }

            is ChallengeState.NoActiveChallengeState -> {
                // This model gets no progress and no share listener.
                NoActiveChallengeModel_()
                    .id("no_active_challenge_details_${challenge.id}")
                    .challengeId(challenge.id)
                    .title(challenge.title)
                    .image(challenge.image)
                    .shareText(challenge.shareText ?: "")
                    .addTo(this)
            }
        }
    }
}
