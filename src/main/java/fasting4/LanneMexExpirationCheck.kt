package fasting4

/**
 * Injected into the current-plan use cases, which compare the plan's end date with the clock themselves.
 */
class LanneMexExpirationCheck
