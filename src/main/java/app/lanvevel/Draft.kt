package app.lanvevel

/** A span over text that a delete around the cursor removes whole (AppHelpers.deleteSpannedText). */
class Draft
