package com.bumptech.glide.load.d.f;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.ArrayList;
import java.util.List;

public class f {
  private final List<a_2<?, ?>> a = new ArrayList<>();

  public synchronized <Z, R> void a(
      @NonNull Class<Z> decodedClass, @NonNull Class<R> transcodedClass,
      @NonNull ResourceTranscoder<Z, R> transcoder) {
    a.add(new a_2<>(decodedClass, transcodedClass, transcoder));
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Z, R> ResourceTranscoder<Z, R> a(@NonNull Class<Z> fromClass,
      @NonNull Class<R> toClass) {
    if (toClass.isAssignableFrom(fromClass)) {
      return (ResourceTranscoder<Z, R>) UnitTranscoder.get();
    }
    for (a_2<?, ?> entry : a) {
      if (entry.a(fromClass, toClass)) {
        return (ResourceTranscoder<Z, R>) entry.a;
      }
    }
    throw new IllegalArgumentException(
        "No transcoder registered to transcode from " + fromClass + " to " + toClass);
  }

  @NonNull
  public synchronized <Z, R> List<Class<R>> b(@NonNull Class<Z> decodeClass,
      @NonNull Class<R> transcodeClass) {
    List<Class<R>> transcodeClasses = new ArrayList<>();
    if (transcodeClass.isAssignableFrom(decodeClass)) {
      transcodeClasses.add(transcodeClass);
      return transcodeClasses;
    }
    for (a_2<?, ?> entry : a) {
      if (entry.a(decodeClass, transcodeClass)) {
        transcodeClasses.add(transcodeClass);
      }
    }
    return transcodeClasses;
  }

  private static final class a_2<Z, R> {
    private final Class<Z> b;
    private final Class<R> c;

    final ResourceTranscoder<Z, R> a;

    a_2(@NonNull Class<Z> dataClass, @NonNull Class<R> transcodeClass,
        @NonNull ResourceTranscoder<Z, R> transcoder) {
      this.b = dataClass;
      this.c = transcodeClass;
      this.a = transcoder;
    }

    public boolean a(@NonNull Class<?> dataClazz, @NonNull Class<?> transcodeClazz) {
      return b.isAssignableFrom(dataClazz) && transcodeClazz.isAssignableFrom(
          c);
    }
  }
}
