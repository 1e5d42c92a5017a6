package event

/** A message's business record changed (e.g. a notice was audited): message lists reload. */
class RefreshEvent
