package event

/** Posted when the message lists must reload. */
class SideType
