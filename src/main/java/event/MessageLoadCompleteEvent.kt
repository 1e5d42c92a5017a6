package event

/** A message list loaded its last page. */
class MessageLoadCompleteEvent
