package event

/** A detail request failed with a code that means the record is gone or changed: lists reload. */
class RefreshEvent2
