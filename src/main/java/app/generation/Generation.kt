package app.generation

// The generation run's own types, as AppSupport.assembleGeneration takes them: the run, its plan
// (the attempts allowed and the segments by index), each segment's native result (whether it stopped
// early) and the assembled result.

class Generation

class GenerationPlan(val attempts: Int, val segments: List<Segment>) {
    class Segment(val index: Int)
}

class NativeResult(val stoppedEarly: Boolean)

class GenerationResult
