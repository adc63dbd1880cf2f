package app.analytics4

/**
 * Module marker of the analytics bindings (the analytics facade, the analytics database's DAOs);
 * factories take it only to pick their analytics constructor.
 */
class AnalyticsModule
