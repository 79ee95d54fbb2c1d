package app.asr.flow

// Reports for every event of the initial stage whether it is unclassified.
suspend fun readyLambda(flow: FlowHost, onReady: (Boolean) -> Unit) {
    flow.launchLoop { scope ->
        var state = scope.snapshot(Stage.Initial)
        // This never exits on its own. It stops only when the launched loop is cancelled.
        while (true) {
            onReady(!Classification.isClassified(state))
            state = scope.snapshot(Stage.Initial)
        }
    }
}
