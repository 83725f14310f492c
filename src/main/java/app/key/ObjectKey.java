package app.key;

import a2.f_2;

import java.security.MessageDigest;

import k4.d;

/**
 * A simple {@link f_2} implementation that uses an object for equality checks.
 */
public final class ObjectKey implements f_2 {
  public final Object object;

  public ObjectKey(Object object) {
    d.d(object);
    this.object = object;
  }

  @Override
  public void a(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(f_2.a));
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof ObjectKey) {
      ObjectKey otherKey = (ObjectKey) other;
      return object.equals(otherKey.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
            "object=" + object +
            '}';
  }
}
