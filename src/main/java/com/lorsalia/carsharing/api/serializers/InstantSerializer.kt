/*
 * Maps Instant to and from a JSON string. serialize always writes UTC with Z, so the doc's example
 * time 08:15:00+01:00 is written back as 07:15:00Z, without its offset.
 */
package com.lorsalia.carsharing.api.serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The backend's dates: ISO 8601 strings with a zone offset, such as 2024-03-01T08:15:00+01:00.
 */
object InstantSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}
