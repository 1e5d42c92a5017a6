package event

/** The push device token, posted (sticky) once the push service has registered. */
data class DeviceTokenEvent(val deviceToken: String)
