package app.contracts;

import w7.p;

public interface StatusListener extends c8.e_2, p {
}
