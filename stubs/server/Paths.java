// Stand-in for the app's back end (which can't be had): one group of paths that the stand-in
// server answers. Each part of the app adds its paths in its own class and one line to
// StandInServer.PATHS.
package server;

public interface Paths {

    /** Adds this group's paths, e.g. r.get("v1/cost/pageList", req -> ...). */
    void register(Routes r);
}
