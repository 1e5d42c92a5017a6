package event

/** A message's detail screen loaded its business record [businessId] (the server marked the message read). */
class MessageDetailLoadSuccessEvent(val businessId: Long?)
