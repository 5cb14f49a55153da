/*
 * Reads an XML workspace with DOM into a new Workspace: each DataSet's FCS file is loaded, then
 * group names, spillover matrices and polygon gates are collected. Any exception along the way,
 * from the XML, the files or the numbers, is reported through ApplicationContext and turns the
 * whole result into null.
 */
package com.lorrivex.flow.persist;

import com.lorrivex.flow.model.CompensationMatrix;
import com.lorrivex.flow.model.FCS;
import com.lorrivex.flow.model.Gate;
import com.lorrivex.flow.model.Workspace;

import java.awt.geom.Path2D;
import java.io.File;
import java.net.URI;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.fhcrc.cpas.tools.ApplicationContext;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FlowJoWorkspaceReader
{
    File _file;

    public FlowJoWorkspaceReader(File file)
    {
        _file = file;
    }

    /**
     * Reports a workspace or sample file that can't be read, and returns null.
     */
    public Workspace readWorkspace()
    {
        try
        {
            // getElementsByTagName, used throughout, finds matches at any depth, in document
            // order.
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(_file).getDocumentElement();
            Workspace workspace = new Workspace();
            for (Element dataSet : elements(root, "DataSet"))
            {
                // A file URI, or a path relative to the workspace's folder.
                String uri = dataSet.getAttribute("uri");
                // Each sample is read in full here, so one unreadable file fails the whole
                // workspace; getAbsoluteFile gives a bare file name a parent folder.
                workspace.addSample(new FCS(uri.startsWith("file:") ? new File(new URI(uri)) : new File(_file.getAbsoluteFile().getParentFile(), uri)));
            }
            for (Element group : elements(root, "GroupNode"))
                workspace.getGroups().add(group.getAttribute("name"));
            for (Element matrix : elements(root, "CompensationMatrix"))
            {
                // Each Channel is a row; its ChannelValues are the fractions seen in the named channels.
                Element[] rows = elements(matrix, "Channel");
                String[] channels = new String[rows.length];
                for (int i = 0; i < rows.length; i ++)
                    channels[i] = rows[i].getAttribute("name");
                // Channel pairs absent from the XML stay 0, and a ChannelValue naming no listed
                // channel gives index -1 and throws. With channels FL1, FL2, an FL2 value of 0.1
                // under FL1 sets spillover[0][1].
                double[][] spillover = new double[rows.length][rows.length];
                for (int i = 0; i < rows.length; i ++)
                    for (Element value : elements(rows[i], "ChannelValue"))
                        spillover[i][Arrays.asList(channels).indexOf(value.getAttribute("name"))] = Double.parseDouble(value.getAttribute("value"));
                // A repeated matrix name keeps the last matrix; gates do likewise.
                workspace.getCompensationMatrices().put(matrix.getAttribute("name"), new CompensationMatrix(matrix.getAttribute("name"), channels, spillover));
            }
            for (Element gate : elements(root, "PolygonGate"))
            {
                Node population = gate.getParentNode();
                // Climbs to the nearest Population ancestor; with none, the Document's null parent
                // throws and the read fails.
                while (!population.getNodeName().equals("Population"))
                    population = population.getParentNode();
                String name = ((Element) population).getAttribute("name");
                Path2D polygon = new Path2D.Double();
                for (Element vertex : elements(gate, "Vertex"))
                {
                    double x = Double.parseDouble(vertex.getAttribute("x"));
                    double y = Double.parseDouble(vertex.getAttribute("y"));
                    // An empty path has no current point, so the first vertex starts it and later
                    // ones add edges; closePath joins the last back to the first.
                    if (null == polygon.getCurrentPoint())
                        polygon.moveTo(x, y);
                    else
                        polygon.lineTo(x, y);
                }
                polygon.closePath();
                workspace.getGates().put(name, new Gate(name, gate.getAttribute("xAxisName"), gate.getAttribute("yAxisName"), polygon));
            }
            return workspace;
        }
        catch (Exception e)
        {
            ApplicationContext.errorMessage("Could not read the workspace " + _file.getName(), e);
            return null;
        }
    }

    static Element[] elements(Element parent, String tagName)
    {
        NodeList nodes = parent.getElementsByTagName(tagName);
        Element[] ret = new Element[nodes.getLength()];
        for (int i = 0; i < ret.length; i ++)
            ret[i] = (Element) nodes.item(i);
        return ret;
    }
}
