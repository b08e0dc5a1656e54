package com.talrirex.liankannnnkkk;

/** Type of the static soundPlay fields; the screens play their music with MediaPlayer. */
public class SoundPlay {
}
