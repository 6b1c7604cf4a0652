package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push token of Firebase Cloud Messaging, whose token comes from Google Play
 * services and Google's servers. firebase-messaging's FirebaseMessaging asks an instance-id
 * component (FirebaseInstanceIdInternal, firebase-iid-interop) for its token when one is registered;
 * this is that component, registered through the manifest's ComponentDiscoveryService by its
 * Registrar. A token is made once per install and kept in the app's preferences; deleting it forgets
 * it, so the next call makes a new one, and each new token is handed to FirebaseMessaging's listeners
 * (which pass it on to the messaging service's onNewToken).
 */
public final class FirebaseInstanceId implements FirebaseInstanceIdInternal {
  private static final String TOKEN = "token";

  private final SharedPreferences store;
  private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

  FirebaseInstanceId(Context context) {
    store = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
  }

  /** Not asked for by firebase-messaging. */
  @Override
  public String getId() {
    throw new UnsupportedOperationException("the instance id is not part of this stand-in");
  }

  @Override
  public String getToken() {
    String token;
    synchronized (this) {
      token = store.getString(TOKEN, null);
      if (token != null) {
        return token;
      }
      token = UUID.randomUUID().toString();
      store.edit().putString(TOKEN, token).commit();
    }
    for (NewTokenListener listener : listeners) {
      listener.onNewToken(token);
    }
    return token;
  }

  @Override
  public Task<String> getTokenTask() {
    // The token is made on the calling thread and the task is already complete; the library's task
    // completes only after asking the servers.
    return Tasks.forResult(getToken());
  }

  @Override
  public synchronized void deleteToken(String senderId, String scope) {
    // senderId and scope are ignored, so the one stored token is dropped; the library deletes only
    // the token for that sender and scope.
    store.edit().remove(TOKEN).commit();
  }

  @Override
  public void addNewTokenListener(NewTokenListener listener) {
    listeners.add(listener);
  }

  /** Hands Firebase's components this stand-in as the instance-id component. */
  public static final class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
      return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
          .add(Dependency.required(Context.class))
          .factory(container -> new FirebaseInstanceId(container.get(Context.class)))
          .build());
    }
  }
}
