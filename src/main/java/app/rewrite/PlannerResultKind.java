/*
 * Three constants naming planner outcomes, with no fields or methods.
 */
package app.rewrite;

public enum PlannerResultKind {
    PlannerDerivedRequiresAutoRequest,
    IllegalDerivedPlannerResult,
    PlannerResultRequiresDerivation
}
