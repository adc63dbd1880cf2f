/*
 * Maps onboarding step tags to analytics onboarding steps.
 */
package app.setup.mapper

import app.analytics.events2.OnboardingStep
import app.fasting4.StepTag

/**
 * The when has no else branch, so every StepTag value needs a case here.
 */
fun StepTag.toFlowScreen(): OnboardingStep = when (this) {
    StepTag.PlanStep,
    StepTag.PrimaryPlanStep -> OnboardingStep.PlanSelection
    StepTag.NewEatingTimeStep -> OnboardingStep.EatingTime
    StepTag.AllSetInteractiveStep -> OnboardingStep.AllSet
}
