package decoder

/**
 * How an image is decoded: [rotation] is the clockwise turn, in degrees, applied to the pixels.
 */
class DecodeOptions private constructor(val rotation: Int) {

    class Builder {
        private var rotation = 0

        fun setRotation(rotation: Int): Builder {
            this.rotation = rotation
            return this
        }

        fun build(): DecodeOptions = DecodeOptions(rotation)
    }
}
